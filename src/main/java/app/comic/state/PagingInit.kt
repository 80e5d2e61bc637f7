package app.comic.state

import app.comic.model.BottomSheetRequest
import app.comic.state.PagingArgs as EnterExitTransitions

/**
 * Data class equality includes the private chapter, so equal requests give equal values.
 */
data class PagingInit(
  private val chapter: BottomSheetRequest,
) : EnterExitTransitions
