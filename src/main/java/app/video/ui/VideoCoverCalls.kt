package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.VideoItem

/** VideoCover under the argument names the CMS rows use; the tag is the click's analytics position. */
@Composable
fun VideoCover(modifier: Modifier = Modifier, video: VideoItem?, tag: String = "", onClick: (VideoItem) -> Unit) =
    VideoCover(modifier, item = video, styleProvider = null, position = tag, onClick = onClick)

@Composable
fun VideoCover(modifier: Modifier = Modifier, video: VideoItem?, lxTag: String, clickHandler: (VideoItem) -> Unit) =
    VideoCover(modifier, item = video, styleProvider = null, position = lxTag, onClick = clickHandler)

/** A null titleModifier leaves the title as it is. */
@Composable
fun VideoCover(
    modifier: Modifier,
    titleModifier: Modifier?,
    item: VideoItem?,
    styleProvider: VideoCoverStyle?,
    position: String,
    onClick: (VideoItem) -> Unit,
) = VideoCover(modifier, titleModifier ?: Modifier, item, styleProvider, position, onClick)
