/*
 * Carries the page reference a scroll event should move to.
 */
package app.comic.state

import app.comic.model.ChapterPageRef

data class ScrollToPosition internal constructor(
  val position: ChapterPageRef,
) : ScrollEvent
