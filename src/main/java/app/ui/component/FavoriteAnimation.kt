/*
 * Plays a Lottie animation from a raw resource and restarts it whenever the action state or the
 * selected flag changes. A single animatable is driven by the suspend helper and also read for
 * drawing. The second overload only renames the parameters and delegates to the first.
 */
package app.ui.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun FavoriteAnimation(
    modifier: Modifier = Modifier,
    iconSize: Dp,
    actionState: ActionState,
    selected: Boolean,
    @RawRes unselectedIconId: Int
) {
    // Until loading finishes, the composition value is null and nothing is drawn.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(unselectedIconId))
    val animationState = rememberLottieAnimatable()
    // Replays the animation whenever the type or the favorite flag changes
    LaunchedEffect(key1 = actionState, key2 = selected) {
        favoriteAnimationSuspend(
            type = actionState,
            isFav = selected,
            animatable = animationState,
            composition = composition
        )
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Progress is read through a lambda, so each frame draws the animatable's current value;
        // the icon is centered, overriding the box's TopStart alignment.
        LottieAnimation(
            composition = composition.value,
            progress = { animationState.progress },
            modifier = Modifier
                .align(Alignment.Center)
                .size(iconSize)
        )
    }
}

/** [FavoriteAnimation] under the names the player's favourite and like buttons give its parameters. */
@Composable
fun FavoriteAnimation(size: Dp, animationType: ActionState, favorite: Boolean, @RawRes animation: Int, modifier: Modifier = Modifier) {
    // Arguments are passed by position: size to iconSize, animationType to actionState, favorite
    // to selected, and animation to unselectedIconId.
    FavoriteAnimation(modifier, size, animationType, favorite, animation)
}
