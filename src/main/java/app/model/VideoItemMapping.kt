package app.model

import android.net.Uri
import kotlinx.coroutines.flow.map

/** The video as the lists hand it on: counts as text, covers as URIs. */
fun MediaItem.toVideoItem() = VideoItem(
    id = id,
    title = title,
    caption = name,
    viewCount = viewCount.toString(),
    portraitCover = portraitCover.map { it?.let(Uri::parse) },
    landscapeCover = landscapeCover.map { it?.let(Uri::parse) },
    tags = tags,
    testTag = id,
    video = this,
)
