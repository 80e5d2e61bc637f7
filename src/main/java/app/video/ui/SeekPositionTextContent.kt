/*
 * Draws the seek overlay line for an AnimatedVisibility block: an optional direction icon, then
 * the seek target time, a thin white divider, and the total duration. The target time is the
 * duration scaled by the position's fraction. The icon is chosen by comparing that fraction with
 * iconThreshold, and the colors and icons come from the current player UI style.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.durationTextColor
import app.style.positionTextColor
import app.style.seekBackwardIcon
import app.style.seekForwardIcon
import app.theme3.VideoControlsLocal as LocalPlayerUiStyle
import playback.ButtonShapeStyle

class SeekPositionTextContent(
    private val position: ButtonShapeStyle?,
    private val durationMillis: Long,
    private val iconThreshold: ButtonShapeStyle
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // remember is keyed on durationMillis, so the text is recomputed only when durationMillis
        // changes.
        val duration = remember(durationMillis) {
            durationMillis.formatDuration()
        }
        // A null position shows "00:00" as the seek time instead of a scaled value.
        val text = if (position != null) {
            // A NaN fraction fails this check and throws before any formatting.
            check(!position.fraction.isNaN())
            // scaleDuration applies the fraction to the total duration before formatting.
            scaleDuration(durationMillis, position.fraction).formatDuration()
        } else {
            "00:00"
        }
                    val uiStyle = LocalPlayerUiStyle.current
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon appears only if the style defines both icons, which is why the
                        // !! below cannot fail.
                        if (uiStyle.seekBackwardIcon != null && uiStyle.seekForwardIcon != null) {
                            // The icon is picked by the fraction. With a threshold of 0.5, a
                            // fraction of 0.25 shows the backward icon, and 0.5 shows the forward
                            // icon because the test is strictly less-than. A null position counts
                            // as 0.
                            Icon(
                                painterResource(
                                    if (
                                        (position?.fraction ?: 0f) < iconThreshold.fraction
                                    ) uiStyle.seekBackwardIcon!! else uiStyle.seekForwardIcon!!
                                ),
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier.padding(end = 8.dp)
                            )
                        }
                        Text(
                            text = text, style = TextStyle(
                                color = uiStyle.positionTextColor,
                                fontSize = MaterialTheme.typography.caption.fontSize,
                                textAlign = TextAlign.Center
                            )
                        )
                        // A 1x10dp white bar separates the seek time from the total duration.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(1.dp, 10.dp)
                                .background(Color.White)
                        )
                        Text(
                            text = duration, style = MaterialTheme.typography.caption.copy(
                                color = uiStyle.durationTextColor, textAlign = TextAlign.Center
                            )
                        )
                    }

    }
}
