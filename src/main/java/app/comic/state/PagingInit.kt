package app.comic.state

import app.comic.model.BottomSheetRequest
import app.comic.state.PagingArgs as EnterExitTransitions

/**
 * Data class equality includes the chapter, so equal requests give equal values.
 */
data class PagingInit(
  val chapter: BottomSheetRequest,
) : EnterExitTransitions
