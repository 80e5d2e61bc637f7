package shortvideo.ui

import app.analytics.Analytics
import app.watch.ShortVideoItem

/** The player's clicks and swipes, logged as the other short_video_playback_click events are. */
fun Analytics.trackReachEnd(snapshot: PageSnapshot) =
    logEvent("short_video_playback_click", "滑到最後一部", "reach_end", snapshot.items.size)

fun Analytics.trackTagClick(tag: String) =
    logEvent("short_video_playback_click", "點擊標籤", "tag", tag)

fun Analytics.trackUploaderClick(uploader: ShortVideoItem) =
    logEvent("short_video_playback_click", "點擊上傳者", "uploader_id", uploader.uploaderId)
