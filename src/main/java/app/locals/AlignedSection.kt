/*
 * Forwards the first five video cover settings and the content unchanged to
 * ProvideVideoCoverStyle.
 */
package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.video.ui.CoverOrientation
import app.video.ui.ProvideVideoCoverStyle
import app.video.ui.VideoCoverPosition

/**
 * The object only namespaces Content and holds no state, so calling it is the same as calling
 * ProvideVideoCoverStyle with those arguments.
 */
object AlignedSection {
    /** ProvideVideoCoverStyle over its first five settings; each null keeps the enclosing value. */
    @Composable
    fun Content(
        position: VideoCoverPosition?,
        style: TextStyle?,
        align: TextAlign?,
        subtitleColor: Color?,
        ratio: CoverOrientation?,
        content: @Composable () -> Unit,
    ) = ProvideVideoCoverStyle(position, style, align, subtitleColor, ratio, content = content)
}
