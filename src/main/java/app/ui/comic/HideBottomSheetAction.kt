package app.ui.comic

import androidx.compose.material.ModalBottomSheetState
import app.comic.model.BottomSheetEvent
import app.comic.model.BottomSheetRequest

class HideBottomSheetAction(
    private val onRequest: (BottomSheetEvent) -> Unit,
    private val request: BottomSheetRequest,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * The event for request.id is sent before hide(), which suspends until the sheet has closed.
     */
    suspend operator fun invoke() {
        val requestKey = request.id
        val event = BottomSheetEvent(requestKey)
        onRequest(event)
        sheetState.hide()
    }
}
