package novel.ui

import androidx.compose.material.ModalBottomSheetValue

/** The novel detail's chapter sheet takes every state change (the sheet state's default answer). */
object SheetValueCallbacks {
    val confirmChange: (ModalBottomSheetValue) -> Boolean = { true }
}
