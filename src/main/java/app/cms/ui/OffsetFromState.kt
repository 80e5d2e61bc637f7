package app.cms.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** A Modifier.offset lambda: moves the content down by the state's value in pixels. */
class OffsetFromState(private val state: State<*>, @Suppress("unused") private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density) = IntOffset(0, (state.value as Number).toFloat().roundToInt())
}
