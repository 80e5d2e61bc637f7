/*
 * Flips a modal bottom sheet: hides it when visible, otherwise shows it, suspending in either
 * call.
 */
package novel.ui

import androidx.compose.material.ModalBottomSheetState

internal class ToggleBottomSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}
