package app.comic.model

/** The chapter picked in the comic reader's chapter sheet: [text] is the chapter id (BottomSheetRequest.id). */
data class BottomSheetEvent(val text: String) {
    /** The chapter id, as the reader's chapter taps read it. */
    val id: String get() = text
}
