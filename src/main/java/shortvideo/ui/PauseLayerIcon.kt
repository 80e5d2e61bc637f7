/*
 * Draws the content of an animated-visibility block: the rounded play drawable as a white 56 dp
 * icon, placed with the caller's modifier.
 */
package shortvideo.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtanex.nova.R

class PauseLayerIcon(
    private val modifier: Modifier,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        val painter = painterResource(
            id =
                R.drawable.feature_shortvideo_ic_play_rounded,
        )
        // A null content description marks the icon as decorative, so screen readers skip it. The
        // 56 dp size is added after the caller's modifier, so any size the caller sets earlier
        // takes precedence.
        Icon(
            contentDescription = null,
            modifier = modifier.size(56.dp),
            tint = Color.White,
            painter = painter,
        )
    }

}
