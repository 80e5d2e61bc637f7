/*
 * Shows the modal bottom sheet when hidden and hides it when visible; both calls suspend, so it
 * must run in a coroutine.
 */
package novel.ui

import androidx.compose.material.ModalBottomSheetState

internal class ToggleBottomSheet(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * 切換底層表單
     *
     */
    suspend operator fun invoke() {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}
