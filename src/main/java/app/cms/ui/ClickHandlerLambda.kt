/*
 * Adapts a chapter callback: invoking it ignores its own argument and reports a ChapterClick built
 * from the stored item's chapterId.
 */
package app.cms.ui

import app.actions.ChapterInfo
import app.actions.ChapterClick

class ClickHandlerLambda(
    private val onClick: (ChapterClick) -> Unit,
    private val item: ChapterInfo,
) : (ChapterInfo) -> Unit {
    override fun invoke(chapterInfo: ChapterInfo) {
        onClick(ChapterClick(item.chapterId))
    }
}
