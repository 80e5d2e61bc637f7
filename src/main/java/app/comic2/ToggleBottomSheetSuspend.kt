/*
 * Hides the bottom sheet when visible and shows it otherwise; both calls suspend.
 */
package app.comic2

import androidx.compose.material.ModalBottomSheetState

private suspend fun ToggleBottomSheetSuspend(sheetState: ModalBottomSheetState) {
    if (sheetState.isVisible) sheetState.hide() else sheetState.show()
}
