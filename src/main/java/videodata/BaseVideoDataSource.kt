/*
 * Wraps an ExoPlayer DataSource so that a subclass can rewrite each request before it reaches
 * upstream. open passes the incoming DataSpec through resolveSpec, logs the resolved URI and opens
 * upstream with that spec. read, close, getUri, getResponseHeaders and addTransferListener forward
 * straight to upstream, so the open connection and the current URI live only in the wrapped
 * source.
 */
package videodata

import android.net.Uri
import com.evtanex.nova.core.logging.NovaLogger
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

// 视频数据源
abstract class BaseVideoDataSource(
    private val upstream: DataSource,
    name: String
) : DataSource {// 包装上游数据源，打开前由子类改写 DataSpec
    val logger by NovaLogger(name)
    /**
     * Built on first access and then reused; subclasses send these Referer headers on their
     * rewritten requests.
     */
    protected val headers by lazy {
        mapOf("Referer" to "https://web.example")
    }

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    // 响应的 headers
    override fun getResponseHeaders(): Map<String, List<String>> {
        return upstream.responseHeaders
    }

    // 打开文件
    override fun open(originDataSpec: DataSpec): Long {
        val resolvedDataSpec = resolveSpec(originDataSpec)
        logger.trace("open => ${resolvedDataSpec.uri}")
        // The returned length is what upstream reports for the resolved spec, which may differ
        // from the range the caller asked for.
        val open = upstream.open(resolvedDataSpec)
        return open
    }

    // 关闭文件
    override fun close() {
        upstream.close()
    }

    // 上游当前的 uri
    override fun getUri(): Uri? {
        val uri = upstream.uri
        return uri
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val read = upstream.read(buffer, offset, length)

        return read
    }

    /**
     * Called once per open, before upstream sees the request; its result is the only spec that
     * gets opened.
     */
    abstract fun resolveSpec(dataSpec: DataSpec): DataSpec

}
