/*
 * Gathers stateless image helpers: bitmap config choices by Android version, an empty OkHttp
 * header set, asset-URI and MIME-type checks, quiet closing, and size resolution.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import kotlin.NoWhenBranchMatchedException
import text.StringChecks
import text.StringUtils
import java.io.Closeable
import collections.ListUtils
import okhttp3.Headers
import api.ApiFactory
import app.auth.DevelopCardSection
import ui.size.SizedCache

object ImageUtils {

    /**
     * RGBA_F16 is offered only from API 26 (O), where it exists; older devices get ARGB_8888
     * alone.
     */
    val BITMAP_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    else arrayOf(Bitmap.Config.ARGB_8888)
    /**
     * HARDWARE bitmaps also need API 26, so older versions fall back to ARGB_8888.
     */
    val DEFAULT_BITMAP_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
    val EMPTY_HEADERS = Headers.Builder().build()

    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && ListUtils.firstOrNull(uri.pathSegments) == "android_asset"
    }

    // Drops fragment and query, then looks up the extension of the last path segment.
    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        // Null or blank input returns null without consulting the map.
        if (url == null || StringChecks.isBlank(url)) return null
        val path = StringUtils.substringBefore(StringUtils.substringBefore(url, '#'), '?')
        return mimeTypeMap.getMimeTypeFromExtension(
            StringUtils.substringAfterLast('.', StringUtils.substringAfterLast('/', path, path), ""))
    }

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Unchecked exceptions propagate, but checked ones such as an IOException from close
            // are dropped.
            throw e
        } catch (ignored: Exception) {}
    }

    // A sized value gives its own size; otherwise the option picks the smallest or largest int.
    fun resolveDimension(size: DevelopCardSection, option: Int): Int {
        return when (size) {
            is SizedCache -> size.size
            else -> when (ApiFactory.ordinal(option)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
