/*
 * Turns a server video record into the app's MediaItem. Image and preview URLs are flows that
 * recompute whenever the config's current host changes. They yield null while no host is known or
 * the path is empty. The unlock comes from payment_type, and missing texts and counts default to
 * empty strings and zero.
 */
package util

import app.model.CoinUnlock
import app.model.FreeUnlock
import app.model.Id
import app.model.MediaItem
import app.model.UnlockState
import app.model.VipUnlock
import com.evtanex.nova.data.json.GetVideoResponse
import domain.ConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The server's video as the app shows it. Image paths become URLs on the current image host, the
 * unlock follows payment_type (1 free, 3 VIP, 2 coins at price).
 */
fun GetVideoResponse.Video.toMediaItem(config: ConfigProvider, duration: Int, size: Int): MediaItem {
    fun image(path: String?): Flow<String?> = config.imageBaseUrl.map { host ->
        if (host == null || path.isNullOrEmpty()) null else "https://${host.value}/${path.trimStart('/')}"
    }
    // Type 3 is VIP and 2 is coins at the price, or 0 when the price is missing. Any other value,
    // null included, is free.
    val unlock: UnlockState = when (paymentType) {
        3 -> VipUnlock.instance
        2 -> CoinUnlock(price ?: 0)
        else -> FreeUnlock.instance
    }
    // A record without an id fails here with IllegalStateException. The cover uses the landscape
    // image and falls back to portrait.
    return MediaItem(
        id = checkNotNull(id),
        title = title ?: "",
        name = uploaderName ?: "",
        subtitle = uploaderId?.let { Id(it) },
        flowCollector = image(uploaderAvatar),
        cover = image(coverLandscape ?: coverPortrait),
        contentUrl = config.previewDomain.map { host ->
            if (host == null || previewPath.isNullOrEmpty()) null else "https://${host.value}/${previewPath.trimStart('/')}"
        },
        landscapeCover = image(coverLandscape),
        portraitCover = image(coverPortrait),
        imageUrl = uploaderAvatar ?: "",
        fullPath = fullPath ?: "",
        previewPath = previewPath ?: "",
        hasCode = !videoCode.isNullOrEmpty(),
        code = videoCode ?: "",
        sourceUrl = sourceUrl,
        unlockState = unlock,
        duration = duration,
        size = size,
        viewCount = viewCount ?: 0,
        commentCount = commentCount ?: 0,
        tags = tagIds ?: emptyList(),
    )
}
