/*
 * Holds the reader's page images, any of which may be null, and a paging-loading flag the
 * companion can swap.
 */
package app.comic.state

data class ReadComicViewState internal constructor(
  val images: List<BookChapterImage.Image?>,
  val pagingIsLoading: Boolean,
) {
  companion object {
    /** [state] with [loading] as its paging-loading flag. */
    @JvmStatic
    fun copyWithLoading(state: ReadComicViewState, loading: Boolean): ReadComicViewState = state.copy(pagingIsLoading = loading)
  }
}
