/*
 * Resolves requests for preview video served from previewCDN. Any URI that contains preview.key
 * anywhere in its string is replaced by the preview.key file at the root of previewCDN over https,
 * with the shared Referer headers and no byte range. Every other spec keeps its position, length
 * and remaining fields through buildUpon and only gains those headers.
 */
package videodata

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DataSource

@OptIn(UnstableApi::class)
class PreviewVideoDataSource(
    upstream: DataSource,
    private val previewCDN: String
) : BaseVideoDataSource(upstream, "PreviewVideoDataSource") {

    override fun resolveSpec(dataSpec: DataSpec): DataSpec {
        val uri = dataSpec.uri
        val resolvedDataSpec = when {
            uri.toString().contains("preview.key") -> {
                // 预览视频的key特殊处理
                val key = Uri.parse("https://$previewCDN/preview.key")
                // No access token is sent here; the only header is the shared Referer.
                DataSpec.Builder()
                    .setUri(key)
                    .setHttpRequestHeaders(headers)
                    .build()
            }

            else -> {
                // The original spec is kept, with the URI and the shared Referer headers applied.
                dataSpec.buildUpon()
                    .setUri(uri)
                    .setHttpRequestHeaders(headers)
                    .build()
            }
        }
        return resolvedDataSpec
    }
}
