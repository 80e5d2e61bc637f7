/*
 * Both mappers truncate a Number with toInt, so 2.7 becomes 2. Both predicates return true for
 * every sheet value except HalfExpanded.
 */
package novel.ui

import androidx.compose.material.ModalBottomSheetValue

object SheetMappers {
    val INDEX_MAPPER: (Number) -> Int = { it.toInt() }
    val STATE_MAPPER: (Number) -> Int = { it.toInt() }
    val HIDDEN_PREDICATE: (ModalBottomSheetValue) -> Boolean = { it != ModalBottomSheetValue.HalfExpanded }
    val HALF_EXPANDED_PREDICATE: (ModalBottomSheetValue) -> Boolean = { it != ModalBottomSheetValue.HalfExpanded }
}
