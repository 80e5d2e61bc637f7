/*
 * Keeps a shared flag true while nested scrolling is underway: each pre-scroll sets it, and the
 * end of a fling clears it; neither hook consumes any scroll or velocity.
 */
package app.channel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollingConnection(val scrolling: MutableState<Boolean>) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        scrolling.value = false
        return super.onPostFling(consumed, available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Writes only on the first scroll delta, not every frame.
        if (!scrolling.value) {
            scrolling.value = true
        }
        return super.onPreScroll(available, source)
    }
}
