package app.cms.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import app.ui.component.ComicList

/**
 * Page content of the CMS horizontal pager: maps the pager page onto an item index
 * and hands the item to the content lambda.
 */
class HorizontalPagerItem(
    private val startIndex: Int,
    private val count: Int,
    private val comics: ComicList,
    private val content: Function5<PagerState, PageIndex, Any?, Composer, Int, Any?>,
    private val pagerState: PagerState
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: PagerScope, p2: Int, p3: Composer, p4: Int) {
        // floorMod keeps the index in 0 until count for pages before startIndex. With startIndex 5
        // and count 3, page 4 maps to 2.
        val index = Math.floorMod(p2 - startIndex, count)
        content.invoke(
            pagerState, PageIndex(p2, index), comics[index],
            p3, 0
        )
    }
}
