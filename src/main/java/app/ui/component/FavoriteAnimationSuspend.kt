package app.ui.component

import android.util.Log
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Sets the Lottie favorite icon for the action. JustAdd and JustRemove first jump to their start
 * (0 and 1) and then play forwards or backwards from there.
 */
suspend fun favoriteAnimationSuspend(
    type: ActionState,
    isFav: Boolean,
    animatable: LottieAnimatable,
    composition: LottieCompositionResult
) {
    Log.d("FavoriteAnimation", "type = ${type}, isFav = ${isFav}")

    when (type) {
        ActionState.JustAdd -> {
            animatable.snapTo(composition.value, progress = 0f)
            animatable.animate(composition.value, speed = 1f, initialProgress = 0f)
        }

        ActionState.JustRemove -> {
            animatable.snapTo(composition.value, progress = 1f)
            animatable.animate(composition.value, speed = -1f, initialProgress = 1f)
        }

        else -> {
            // Any other action state skips animation and shows the settled frame: 1f when
            // favorited, 0f otherwise.
            animatable.snapTo(composition.value, progress = if (isFav) 1f else 0f)
        }
    }
}
