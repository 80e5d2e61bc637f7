package videodata

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DataSource

@OptIn(UnstableApi::class)
class OriginalVideoDataSource(
    upstream: DataSource,
    private val accessToken: String,
    private val serverAuthority: String,
    private val videoId: String,
    private val useHttp: Boolean
) : BaseVideoDataSource(upstream, "OriginalVideoDataSource") {

    override fun resolveSpec(dataSpec: DataSpec): DataSpec {
        val uri = dataSpec.uri
        val resolvedDataSpec = when {
            uri.toString().startsWith("key://") -> {
                // 密钥请求改为服务端的视频密钥接口，并带上访问令牌
                val keyUrl = if (useHttp) "http://$serverAuthority/api/v1/video/key/$videoId" else "https://$serverAuthority/api/v1/video/key/$videoId"
                val key = Uri.parse(keyUrl)
                logger.trace("Key = $key")
                val headers = mapOf("AuthDog" to "Bearer $accessToken")
                // This spec has only the URI and the token header, so the key is read from
                // position zero to its end, whatever range was requested.
                DataSpec.Builder()
                    .setUri(key)
                    .setHttpRequestHeaders(headers)
                    .build()
            }
            else -> {
                // A fresh builder means only the URI, headers and byte range carry over from the
                // incoming spec.
                DataSpec.Builder()
                    .setUri(uri)
                    .setHttpRequestHeaders(headers)
                    .setPosition(dataSpec.position)
                    .setLength(dataSpec.length)
                    .build()
            }
        }
        return resolvedDataSpec
    }
}
