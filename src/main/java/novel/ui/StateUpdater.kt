package novel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState

// Writes a layout or input callback value into [state]; [kind] selects the conversion.
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any, Unit> {
    /**
     * Each branch casts without checking, so a value or stored state of another type throws
     * ClassCastException. kind must match both the callback and the state's real type.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // state: MutableState<TextLayoutResult?>
                state.value = value as TextLayoutResult
            }
            1 -> {
                // state: MutableState<IntSize>
                val rect = value as TextLayoutResult
                state.value = rect.size
            }
            2 -> {
                // state: MutableState<Int>
                val coords = value as LayoutCoordinates
                state.value = coords.size.height
            }
            3, 4, 5 -> {
                // state: MutableState<IntSize>
                val coords = value as LayoutCoordinates
                state.value = coords.size
            }
            6 -> {
                // state: MutableState<IntSize>
                val coords = value as LayoutCoordinates
                state.value = IntSize(coords.size.width, coords.size.height)
            }
            7 -> {
                // state: MutableState<TextLayoutResult?>
                state.value = value as TextLayoutResult
            }
            else -> {
                // Any kind other than 0 to 7 lands here. The state must already hold a
                // PTQBookPageViewState, and copy keeps its other fields.
                state.value = (state.value as PTQBookPageViewState).copy(currentPage = value as Int)
            }
        }
    }
}
