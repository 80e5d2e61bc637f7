package app.actions

/** One downloadable file of a chapter: its CDN path, with the novel and chapter it belongs to. */
data class ChapterRef(val url: String, val novelId: String, val request: String)
