package comic.model

/** A comic tapped in a CMS row or grid: [value] is the comic id that ComicRoute opens. */
data class ComicRef(val value: String)
