package app.actions

/** A page of one novel's chapters. */
data class ChapterRequest(val id: String, val page: Int = 1, val pageSize: Int = 100)
