/*
 * Composable that builds the flying-hearts overlay between two anchors only while a visibility
 * flag is true, passing it the current timestamp and settings.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import entity.HeartSettings

@Composable
fun ConstraintLayoutScope.FlyingHeartsLayer(titleRef: ConstrainedLayoutReference, actionRef: ConstrainedLayoutReference, isVisible: MutableState<Boolean>, timestamp: MutableLongState, config: MutableState<HeartSettings>) {
    // Reading these state values during composition makes the layer recompose when they change;
    // while hidden, nothing is built.
    if (isVisible.value) {
        buildFlyingHeartsOverlay(titleRef, actionRef, timestamp.longValue, config.value)
    }
}
