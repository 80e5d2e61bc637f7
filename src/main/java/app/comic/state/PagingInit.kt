package app.comic.state

import comic.BottomSheetRequest

/**
 * Data class equality includes the private chapter, so equal requests give equal values.
 */
data class PagingInit(
  private val chapter: BottomSheetRequest,
) : EnterExitTransitions
