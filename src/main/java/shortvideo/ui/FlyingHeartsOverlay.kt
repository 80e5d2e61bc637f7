package shortvideo.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import entity.HeartSettings

/**
 * One flying heart for the double tap at [timestamp]: it rises from the top of [actionRef] (the like
 * button) to the bottom of [titleRef], fading out on the way; a new timestamp starts it again.
 */
@Composable
fun ConstraintLayoutScope.buildFlyingHeartsOverlay(titleRef: ConstrainedLayoutReference, actionRef: ConstrainedLayoutReference, timestamp: Long, settings: HeartSettings) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(timestamp) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(settings.durationMillis))
    }
    val heart = createRef()
    Image(
        painter = painterResource(settings.icon),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(heart) {
                linkTo(top = titleRef.bottom, bottom = actionRef.top, bias = 1f - progress.value)
                centerHorizontallyTo(actionRef)
            }
            .graphicsLayer { alpha = 1f - progress.value },
    )
}
