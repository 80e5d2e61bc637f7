/*
 * Adds no theme, layout or state around the slot, so composing it is the same as calling content
 * directly.
 */
package app.ui.theme

import androidx.compose.runtime.Composable

/**
 * 直接调用传入的内容插槽，caseIndex 的两个分支行为相同。
 */
class ThemeSlotWrapper (
    private val content: @Composable () -> Unit,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> content()
            else -> content()
        }
    }
}
