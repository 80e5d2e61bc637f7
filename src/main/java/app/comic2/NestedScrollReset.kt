/*
 * Collapses the shared expanded flag at the start of every nested scroll, before the child
 * scrolls, without consuming any of the scroll.
 */
package app.comic2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class NestedScrollReset(val expanded: MutableState<Boolean>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        expanded.value = false
        // Zero consumed leaves the whole delta to the child, so the content still scrolls.
        return Offset.Zero
    }
}
