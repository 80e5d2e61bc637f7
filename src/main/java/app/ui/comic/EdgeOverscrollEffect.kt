@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.comic

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutQuad
import androidx.compose.animation.core.tween
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.comic2.ActionLambda2
import app.ui.dispatch.DispatchLambda
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A custom [OverscrollEffect] that applies a drag effect at the edges of a scrollable list,
 * letting the user trigger an action by pulling beyond the edge.
 *
 * This effect combines two interactions:
 * 1.  **Overscroll Animation**: Provides immediate visual feedback by applying an [offset] to the
 * composable it's attached to.
 * 2.  **Fling Behavior**: If a fling occurs after the edge threshold has been passed, it
 * invokes the matching fling callback.
 *
 * @param scope A [CoroutineScope] for launching animations and other background tasks.
 * @param onLeadingFling The callback to invoke when a fling occurs while at the top (leading edge).
 * @param onTrailingFling The callback to invoke when a fling occurs while at the bottom (trailing edge).
 */
class EdgeOverscrollEffect(
    private val scope: CoroutineScope,
    private val onLeadingFling: ActionLambda2,
    private val onTrailingFling: ActionLambda2
) : OverscrollEffect {

    // --- Configuration and State ---
    private val dampingFactor = 0.3f
    /**
     * Compared with the damped offset, so at dampingFactor 0.3 an edge fires only after more than
     * about 667 px of drag the list could not consume (200 / 0.3).
     */
    private val edgeThreshold = 200f
    private val onLeadingEdgeReached: () -> Unit = GetActorsContinuation.LEADING_EDGE
    private val onTrailingEdgeReached: () -> Unit = GetActorsContinuation.TRAILING_EDGE

    /**
     * Latches so each edge callback fires once per crossing. They clear when the offset falls back
     * within the threshold or after a fling.
     */
    private var leadingEdgeHit = false
    private var trailingEdgeHit = false

    private val animatableState = mutableStateOf(Animatable(0f))
    private val animatable by animatableState

    // --- Overscroll Animation ---

    /**
     * The [Modifier] that applies the visual drag effect to the composable.
     *
     * This modifier observes the [animatable] state and applies a vertical [Modifier.offset].
     */
    override val effectModifier: Modifier =
        Modifier.offset(DispatchLambda(this, 4) as Density.() -> IntOffset)

    /**
     * Consumes scroll events from the nested scrolling system and applies them to the
     * [animatable] state to create the overscroll visual effect.
     */
    override fun applyToScroll(
        available: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {
        val yOffset = available.y
        val scrollDirectionsMatch = yOffset.sign == animatable.value.sign
        // A 0.5 px tolerance treats tiny leftover offsets as resting.
        val isCurrentlyOverscrolled = animatable.value.absoluteValue > 0.5f

        var availableForScroll = 0f

        // Case 1: We are currently overscrolled and the user is scrolling opposite to the overscroll direction.
        // This reverses the overscroll animation.
        if (isCurrentlyOverscrolled && !scrollDirectionsMatch) {
            val originalOverscroll = animatable.value
            val remainingOverscroll = originalOverscroll + yOffset

            // If the sign is the same, the delta only shrinks the overscroll, so all of it goes to
            // the animation and none to the list.
            if (originalOverscroll.sign == remainingOverscroll.sign) {
                scope.launch { OverscrollDeltaAction(this@EdgeOverscrollEffect, yOffset).run() }
                availableForScroll = yOffset
            } else {
                // The delta crosses zero. With an offset of 30 and a delta of -50, the offset
                // resets, -30 is counted here and -20 is offered to performScroll.
                scope.launch { OverscrollResetAction(this@EdgeOverscrollEffect).run() }
                availableForScroll = -originalOverscroll
            }
        }

        val remainingScroll = yOffset - availableForScroll
        val consumed = performScroll(Offset(0f, remainingScroll)).y
        val scrollAfterChildConsumed = remainingScroll - consumed

        // Case 2: The scrollable content has reached its end, and there is still scroll momentum to apply.
        // This triggers the overscroll effect.
        if (scrollAfterChildConsumed.absoluteValue > 0.5f && source == NestedScrollSource.Drag) {
            val previousOffset = animatable.value
            // The threshold check uses this predicted damped offset. For example, 150 + 0.3 * 200
            // = 210, which is past 200.
            val newOffset = previousOffset + (dampingFactor * scrollAfterChildConsumed)
            scope.launch {
                OverscrollOffsetAction(this@EdgeOverscrollEffect, scrollAfterChildConsumed).run()
            }
            // A negative offset means the trailing edge and a positive one the leading edge.
            if (newOffset < 0) {
                if (newOffset.absoluteValue > edgeThreshold) {
                    if (!trailingEdgeHit) {
                        onTrailingEdgeReached()
                        trailingEdgeHit = true
                    }
                } else {
                    // Falling back within the threshold rearms the trailing callback.
                    trailingEdgeHit = false
                }
            } else if (newOffset > 0) {
                if (newOffset.absoluteValue > edgeThreshold) {
                    if (!leadingEdgeHit) {
                        onLeadingEdgeReached()
                        leadingEdgeHit = true
                    }
                } else {
                    leadingEdgeHit = false
                }
            }
        }
        // The damped overscroll amount is never reported as consumed. Only the reversal share and
        // what the list scrolled are reported.
        return Offset(0f, availableForScroll + consumed)
    }

    // --- Fling and State Management ---

    /**
     * Handles the velocity from a fling gesture.
     *
     * It first allows the default scroll behavior to consume some or all of the velocity.
     * If the overscroll had passed a visual threshold, it triggers the corresponding fling callback.
     * Finally, it ensures the overscroll animation is reset to zero.
     */
    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        val consumed = performFling(velocity)
        val remaining = velocity - consumed

        // Fling callbacks need both a visible offset and a set flag. Leading is checked first.
        if (animatable.value.absoluteValue > 0.5f) {
            if (leadingEdgeHit) {
                onLeadingFling()
            } else if (trailingEdgeHit) {
                onTrailingFling()
            }
        }

        // Animate the offset back to zero.
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 500, easing = EaseOutQuad),
            initialVelocity = remaining.y
        )

        // Cleared only after the rebound finishes, so the next gesture starts unlatched.
        leadingEdgeHit = false
        trailingEdgeHit = false
    }

    /**
     * Indicates whether the effect is actively being used, which is true if there is a
     * non-zero [animatable] offset.
     */
    override val isInProgress: Boolean
        get() =animatable.value != 0f

    /** The drag offset now, which [effectModifier] moves the content by (DispatchLambda kind 4). */
    internal val offsetY: Float
        get() = animatable.value

    /** Case 1 of applyToScroll: the drag back towards rest moves the offset by the whole [delta] (no damping). */
    private class OverscrollDeltaAction(private val effect: EdgeOverscrollEffect, private val delta: Float) {
        suspend fun run() = effect.animatable.snapTo(effect.animatable.value + delta)
    }

    /** Case 1 of applyToScroll when the drag crosses zero: the offset goes back to rest. */
    private class OverscrollResetAction(private val effect: EdgeOverscrollEffect) {
        suspend fun run() = effect.animatable.snapTo(0f)
    }

    /** Case 2 of applyToScroll: what the list could not take moves the offset, damped by dampingFactor. */
    private class OverscrollOffsetAction(private val effect: EdgeOverscrollEffect, private val overscroll: Float) {
        suspend fun run() = effect.animatable.snapTo(effect.animatable.value + effect.dampingFactor * overscroll)
    }
}
