package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.calreria.ClickActionHandler
import app.model.VideoItem

/** VideoCover under the argument names the CMS rows use; the tag is the click's analytics position. */
@Composable
fun VideoCover(modifier: Modifier = Modifier, video: VideoItem?, tag: String = "", onClick: (VideoItem) -> Unit) =
    VideoCover(modifier, item = video, styleProvider = null, position = tag, onClick = onClick)

@Composable
fun VideoCover(modifier: Modifier = Modifier, video: VideoItem?, lxTag: String, clickHandler: ClickActionHandler) =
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

/** ProvideVideoCoverStyle under the setting names the CMS pagers use; each null keeps the enclosing value. */
@Composable
fun ProvideVideoCoverStyle(
    titleStyle: TextStyle?,
    titleAlign: TextAlign? = null,
    orientation: CoverOrientation? = null,
    content: @Composable () -> Unit,
) = ProvideVideoCoverStyle(style = titleStyle, align = titleAlign, ratio = orientation, content = content)

@Composable
fun ProvideVideoCoverStyle(titleStyle: TextStyle?, titleAlignment: TextAlign?, content: @Composable () -> Unit) =
    ProvideVideoCoverStyle(style = titleStyle, align = titleAlignment, content = content)

@Composable
fun VideoCover(
    modifier: Modifier = Modifier,
    decorationsModifier: Modifier = Modifier,
    video: VideoItem?,
    updatePlayerActions: String,
    onVideoClick: (VideoItem) -> Unit,
) = VideoCover(modifier, decorationsModifier, video, null, updatePlayerActions, onVideoClick)

/** LocalVideoCoverStyle under the name the CMS pagers read it by. */
val VideoCoverStyleLocal get() = LocalVideoCoverStyle

/** ProvideVideoCoverStyle under the names the CMS short-video rows use; each null keeps the enclosing value. */
@Composable
fun ProvideVideoCoverStyle(
    coverPosition: VideoCoverPosition?,
    titleStyle: TextStyle?,
    orientation: CoverOrientation?,
    titleAlign: TextAlign?,
    shape: RoundedCornerShape?,
    content: @Composable () -> Unit,
) = ProvideVideoCoverStyle(position = coverPosition, style = titleStyle, align = titleAlign, ratio = orientation, shape = shape, content = content)
