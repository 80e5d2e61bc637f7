package app.actions

/** Where reading of a novel stopped: the chapter and the character the current page starts at. */
data class ReadingPosition(val novelId: String, val chapterId: String, val charPosition: Int)
