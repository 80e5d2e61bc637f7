/*
 * Tracks the lobby's scroll position: after each nested scroll, the vertical distance the child
 * consumed is added to the view model's scrollOffset; before the scroll, nothing is taken.
 */
package app.wallet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollOffsetConnection(val viewModel: BrowseViewModel) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // The offset is a running sum of consumed.y, so for example 10 followed by a consumed -4
        // gives 6.
        viewModel.scrollOffset.value = (viewModel.scrollOffset.value as Number).toFloat() + consumed.y
        return available
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset(0f, 0f)
}
