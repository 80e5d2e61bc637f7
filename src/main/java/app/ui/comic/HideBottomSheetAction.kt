package app.ui.comic

import androidx.compose.material.ModalBottomSheetState
import app.bottomsheet.BottomSheetEvent
import app.bottomsheet.BottomSheetRequest

class HideBottomSheetAction(
    private val onRequest: (BottomSheetEvent) -> Unit,
    private val request: BottomSheetRequest,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * The event for request.key is sent before hide(), which suspends until the sheet has closed.
     */
    suspend operator fun invoke() {
        val requestKey = request.key
        val event = BottomSheetEvent(requestKey)
        onRequest(event)
        sheetState.hide()
    }
}
