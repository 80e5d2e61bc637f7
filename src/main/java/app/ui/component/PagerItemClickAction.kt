/*
 * One click handler with two behaviours, fixed by the constructor used. Built from a list and a
 * MutableState<Boolean>, it reports the item at index, then sets the state to false. Built from a
 * CoroutineScope and a PagerState, it launches a coroutine that reports index and animates the
 * pager to that page. Fields the chosen behaviour does not use stay null.
 */
package app.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerItemClickAction : () -> Unit {
    /**
     * 0 selects the list behaviour and 1 the pager behaviour; invoke treats any non-zero value as
     * the pager case.
     */
    val kind: Int
    val onSelect: (Any?) -> Unit
    val index: Int
    val state1: MutableState<Boolean>?
    val items: List<*>?
    val scope: CoroutineScope?
    val state2: PagerState?

    constructor(scope: CoroutineScope, onSelect: (Any?) -> Unit, index: Int, state: PagerState) {
        this.kind = 1
        this.scope = scope
        this.onSelect = onSelect
        this.index = index
        this.state2 = state
        this.items = null
        this.state1 = null
    }

    constructor(
        onSelect: (Any?) -> Unit,
        items: List<*>,
        index: Int,
        state: MutableState<Boolean>
    ) {
        this.kind = 0
        this.onSelect = onSelect
        this.items = items
        this.index = index
        this.state1 = state
        this.scope = null
        this.state2 = null
    }

    override fun invoke() {
        if (this.kind == 0) {
            // Throws if index is outside items.
            val item = this.items!!.get(this.index)
            this.onSelect.invoke(item)
            // Set only after onSelect returns, so the selection is reported before the state turns
            // false.
            this.state1!!.value = false
        } else {
            // animateScrollToPage suspends, so it runs in the stored scope and invoke returns
            // before the scroll finishes.
            this.scope!!.launch {
                scrollPagerToIndex(onSelect, index, state2!!)
            }
        }
    }
}

/** A tapped tab: reports its index, then animates the pager to that page. */
private suspend fun scrollPagerToIndex(onSelect: (Any?) -> Unit, index: Int, state: PagerState) {
    // Here onSelect receives the Int index, whereas the list behaviour passes the list element.
    onSelect(index)
    state.animateScrollToPage(index)
}
