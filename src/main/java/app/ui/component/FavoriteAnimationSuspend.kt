package app.ui.component

import android.util.Log
import animation.AnimatableState
import animation.CompositionState
import app.novel.net.NovelUtils

/**
 * Snaps the Lottie favorite icon to a frame for the action. JustAdd and JustRemove first jump to
 * their start frame with zero duration, then run a frame animation.
 */
suspend fun favoriteAnimationSuspend(
    type: ActionState,
    isFav: Boolean,
    animatable: AnimatableState,
    composition: CompositionState
) {
    Log.d("FavoriteAnimation", "type = ${type}, isFav = ${isFav}")

    when (type) {
        ActionState.JustAdd -> {
            NovelUtils.animateLottieTo(
                animatable,
                composition.value,
                targetFrame = 0f,
                durationMillis = 0
            )
            NovelUtils.animateLottieFrames(
                animatable,
                composition.value,
                startFrame = 0,
                endFrame = 1f,
                speed = 0f
            )
        }

        ActionState.JustRemove -> {
            NovelUtils.animateLottieTo(
                animatable,
                composition.value,
                targetFrame = 1f,
                durationMillis = 0
            )
            NovelUtils.animateLottieFrames(
                animatable,
                composition.value,
                startFrame = 0,
                endFrame = -1f,
                speed = 1f
            )
        }

        else -> {
            // Any other action state skips animation and shows the settled frame: 1f when
            // favorited, 0f otherwise.
            if (isFav) {
                NovelUtils.animateLottieTo(
                    animatable,
                    composition.value,
                    targetFrame = 1f,
                    durationMillis = 0
                )
            } else {
                NovelUtils.animateLottieTo(
                    animatable,
                    composition.value,
                    targetFrame = 0f,
                    durationMillis = 0
                )
            }
        }
    }
}
