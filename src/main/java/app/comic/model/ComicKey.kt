package app.comic.model

/** Keys the shared state of one comic by its id. */
data class ComicKey(val comicId: String)
