package app.comic.state

/**
 * Entries in images may be null. The internal constructor keeps creation within this module.
 */
data class ReadComicViewState internal constructor(
  val images: List<BookChapterImage.Image?>,
  val pagingIsLoading: Boolean,
)
