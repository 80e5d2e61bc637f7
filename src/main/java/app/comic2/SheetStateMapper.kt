/*
 * Maps a single argument according to a mode fixed at construction. The companion keeps one shared
 * instance for each mode.
 */
package app.comic2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/**
 * Shared single-argument lambdas: modes 0 and 3 refuse the half-expanded sheet state,
 * modes 1 and 2 pass an offset through unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetStateMapper(val mode: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (mode) {
        // Gives true for Hidden or Expanded and false for HalfExpanded. Any other argument type
        // throws ClassCastException.
        0 -> value as ModalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
        // The offset is truncated to an Int, so 12.7f becomes 12.
        1 -> (value as Number).toInt()
        2 -> (value as Number).toInt()
        else -> value as ModalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
    }

    companion object {
        @JvmField
        val SkipHalfExpanded = SheetStateMapper(0)

        @JvmField
        val EnterOffset = SheetStateMapper(1)

        @JvmField
        val ExitOffset = SheetStateMapper(2)

        @JvmField
        val SkipHalfExpandedSecondary = SheetStateMapper(3)
    }
}
