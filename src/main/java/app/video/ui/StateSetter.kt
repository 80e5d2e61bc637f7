/*
 * Supplies one reusable function object for Compose callbacks such as layout, focus and
 * text-layout events and ping results, and stores a value derived from the argument into a shared
 * MutableState. The constructor's caseIndex fixes which conversion runs. The argument must have
 * the type that case casts to, or a ClassCastException is thrown. Every case returns Unit except 4
 * and 21, which return a value instead of writing the state.
 */
package app.video.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import app.model.ErrorResult
import app.model.OkResult
import app.model.PingResult
import playback.ButtonShapeStyle
import state.ErrorState
import state.LoadSuccess
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState as ViewState
import effects.DisposableCallback

// Shared callbacks writing into a MutableState; caseIndex selects the behaviour.
class StateSetter(private val state: MutableState<Any?>, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            // Stores a newly built ButtonShapeStyle carrying the same fraction, not the passed
            // object itself.
            0 -> state.value = ButtonShapeStyle((p0 as ButtonShapeStyle).fraction)
            1 -> state.value = p0 as Boolean
            2 -> state.value = (p0 as LayoutCoordinates).size.height
            3 -> state.value = (p0 as LayoutCoordinates).size.height
            // Reads the state instead of writing it. The stored number becomes a vertical offset,
            // so 12.7 gives IntOffset(0, 12) because toInt truncates toward zero.
            4 -> return IntOffset(0, (state.value as Number).toFloat().toInt())
            // Keeps the node's root-relative top-left corner together with its size as a Rect.
            5 -> state.value = (p0 as LayoutCoordinates).let { Rect(it.positionInRoot(), it.size.toSize()) }
            6 -> state.value = (p0 as LayoutCoordinates).size.width.toFloat()
            7 -> state.value = p0 as String
            8 -> state.value = p0 as Boolean
            9 -> state.value = (p0 as FocusState).isFocused
            10 -> state.value = p0 as TextLayoutResult
            11 -> state.value = (p0 as TextLayoutResult).size
            12 -> state.value = p0 as Boolean
            13 -> state.value = (p0 as LayoutCoordinates).size.height
            14 -> state.value = p0 as TextLayoutResult
            15 -> state.value = (p0 as TextLayoutResult).size
            16 -> state.value = (p0 as LayoutCoordinates).size
            17 -> state.value = (p0 as LayoutCoordinates).size
            18 -> state.value = (p0 as LayoutCoordinates).size
            // Ignores the argument and flips the stored flag, so the state must already hold a
            // Boolean.
            19 -> state.value = !(state.value as Boolean)
            20 -> state.value = p0 as ViewState
            // Leaves the state untouched and returns a DisposableCallback built from this same
            // state and the number 2.
            21 -> return DisposableCallback(state, 2)
            22 -> state.value = (p0 as LayoutCoordinates).boundsInRoot()
            23 -> state.value = p0 as String
            24 -> state.value = p0 as String
            25 -> state.value = p0 as String
            // A PingResult that is neither OkResult nor ErrorResult leaves the state unchanged.
            26 -> {
                val result = p0 as PingResult
                if (result is OkResult) state.value = LoadSuccess(result.time)
                else if (result is ErrorResult) state.value = ErrorState(result.throwable)
            }
            // Behaves like case 26, except that success wraps the whole OkResult rather than only
            // its time.
            27 -> {
                val result = p0 as PingResult
                if (result is OkResult) state.value = LoadSuccess(result)
                else if (result is ErrorResult) state.value = ErrorState(result.throwable)
            }
            28 -> state.value = p0 as Alignment
            else -> state.value = p0 as ContentScale
        }
        // Every case except 4 and 21 reaches this point, because those two return earlier.
        return Unit
    }
}
