/*
 * Reads one value from an AnimatableState, picked by the schemaKind fixed at construction. Most
 * kinds return a Float, but kind 4 returns a Boolean, so callers must cast the Any? result by
 * kind.
 */
package app.ui.component

import animation.AnimatableState

private class AnimationStateReader(
    private val animatable: AnimatableState,
    private val schemaKind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (schemaKind) {
            0 -> return animatable.progress
            // Throws ClassCastException if value is not a Number. The same cast is used by kinds
            // 2, 5, 6 and any unlisted kind.
            1 -> return (animatable.value as Number).toFloat()
            2 -> return (animatable.value as Number).toFloat()
            // Kind 3 returns 0f when speed is negative and 1f otherwise, but only while a
            // composition is loaded. With no composition it returns 0f.
            3 -> {
                // 有 composition 時：速度為負回傳 0f，否則回傳 1f
                val vObj = animatable.composition.value
                return if (vObj != null) {
                    if (animatable.speed < 0f) {
                        animatable.clipSpec
                        0f
                    } else {
                        animatable.clipSpec
                        1f
                    }
                } else 0f
            }
            // Kind 4 is true only when iteration equals iterations truncated to Int and progress
            // exactly equals endProgress. For example, iteration 2, iterations 2.0, progress 1f
            // and endProgress 1f gives true.
            4 -> {
                val act = animatable.iteration
                val initFrame = (animatable.iterations.value as Number).toInt()
                val curFrame = animatable.progress
                return (act == initFrame) && (curFrame == (animatable.endProgress.value as Number).toFloat())
            }
            5 -> return (animatable.value as Number).toFloat()
            6 -> {
                return (animatable.value as Number).toFloat()
            }
            else -> return (animatable.value as Number).toFloat()
        }
    }
}
