package app.actions

/** A click on a novel cell: the chapter to open, its last read one (null when none was read). */
data class ChapterClick(val chapterId: String?)
