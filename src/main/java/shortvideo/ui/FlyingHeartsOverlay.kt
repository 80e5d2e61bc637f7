package shortvideo.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import entity.HeartSettings
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

/**
 * The flying heart of the double tap at [timestamp]: it stands where the page's last double tap landed (the tap
 * points of the page's OffsetListViewModel, measured from [titleRef]'s top and [actionRef]'s start: both callers
 * pass the area tapped for both) and rises from there to that top, fading out on the way; a new timestamp starts
 * it again.
 */
@Composable
fun ConstraintLayoutScope.buildFlyingHeartsOverlay(titleRef: ConstrainedLayoutReference, actionRef: ConstrainedLayoutReference, timestamp: Long, settings: HeartSettings) {
    val taps = koinViewModel<OffsetListViewModel>().offsetsState.collectAsState().value as List<*>
    val tap = taps.lastOrNull() as Offset? ?: return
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
                top.linkTo(titleRef.top)
                start.linkTo(actionRef.start)
            }
            .offset {
                val half = HEART_SIZE.roundToPx() / 2
                IntOffset(tap.x.roundToInt() - half, (tap.y * (1f - progress.value)).roundToInt() - half)
            }
            .size(HEART_SIZE)
            .graphicsLayer { alpha = 1f - progress.value }
            .testTag("flying heart"),
    )
}

private val HEART_SIZE = 48.dp
