package app.ui.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.layout.layout
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The CMS channel's own pull-to-refresh indicator, the Lottie [animation]: it loops while
 * refreshing, otherwise it follows the pull from [startProgress].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CmsPullRefreshIndicator(
    modifier: Modifier,
    refreshing: Boolean,
    startProgress: Float,
    state: PullRefreshState,
    @RawRes animation: Int,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
    Box(modifier, contentAlignment = Alignment.Center) {
        if (refreshing) {
            LottieAnimation(composition, iterations = LottieConstants.IterateForever)
        } else {
            LottieAnimation(composition, progress = { startProgress + (1f - startProgress) * state.progress.coerceIn(0f, 1f) })
        }
    }
}

/** Shifts the content down by [offset] while the custom indicator ([animation]) is in use; no animation, no shift. */
fun Modifier.pullRefreshOffset(@RawRes animation: Int?, offset: (Density, Constraints) -> Dp): Modifier =
    if (animation == null) this else layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val y = offset(this, constraints).roundToPx()
        layout(placeable.width, placeable.height) {
            placeable.place(0, y)
        }
    }
