package app.comic.data

/** A comic's category as its detail shows it: [id] and [type] are the detail's categoryId and categoryType. */
data class ComicCategory(val id: String, val type: String)
