package app.actions

/** A novel id as the repository's per-novel state maps key it. */
data class ChapterKey(val id: String)
