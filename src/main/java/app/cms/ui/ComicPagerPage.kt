/*
 * Renders one page of an endlessly scrolling comic pager and feeds it to a cover card. The pager's
 * page number is folded back onto the comics list. A graphics-layer transform tied to the pager
 * state and page is remembered, and so is a click action wrapping the comic click handler. Each is
 * cached in its own replace group, so it is rebuilt only when its own inputs change.
 */
package app.cms.ui

import app.flow.ConsumerAdapter as ClickAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.channel.PageTransformLambda
import comic.CoverSection
import app.comic.CollectionItem
import app.discover.navigation.NavGraphActions

class ComicPagerPage(
    val startIndex: Int,
    val pageCount: Int,
    val comics: kotlinx.collections.immutable.ImmutableList<CollectionItem>,
    val pagerState: PagerState,
    val title: String?,
    val onComicClick: NavGraphActions,
) : (PagerScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1232225726, changed, -1,
                "com.example.app.feature.cms.ui.component.addHorizontalPagerComics.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComicSection.kt:174)"
            )
        }
        // The pager shows a virtual page range; map it back onto the comics list
        val virtualComicIndex =
            Math.floorMod(page - this.startIndex, this.pageCount)
        // floorMod keeps the result within 0 until pageCount. With startIndex 100 and pageCount 5,
        // page 107 gives 2 and page 97 gives floorMod(-3, 5) = 2.
        val comic = this.comics[virtualComicIndex]

        composer.startReplaceGroup(-814045940)
        val state = this.pagerState
        val stateChanged = composer.changed(state)
        // Rebuild the transform when the pager state changed or the page did. Page bits of 32
        // under 0x30 mean the caller already knows the page changed. Unknown bits (0x70 clear, so
        // the xor gives 48) fall back to asking the composer, while bits of 0x10 give 32 and skip
        // that check.
        val invalid =
            ((((changed and 0x70) xor 0x30) > 32 && composer.changed(page)) || (changed and 0x30) == 32) or stateChanged
        var transform = composer.rememberedValue()
        if (invalid || transform === Composer.Empty) {
            transform = PageTransformLambda(state, page, 1)
            composer.updateRememberedValue(transform)
        }
        composer.endReplaceGroup()
        val modifier = Modifier.graphicsLayer(transform as PageTransformLambda)
            .padding(horizontal = 4.dp)
            .fillMaxWidth()

        // Caching keyed on onComicClick keeps the same action instance across recompositions, so
        // the card is not handed a new lambda each time.
        composer.startReplaceGroup(-814001100)
        val onClick = this.onComicClick
        val clickChanged = composer.changed(onClick)
        var clickAction = composer.rememberedValue()
        if (clickChanged || clickAction === Composer.Empty) {
            clickAction = ClickAction(onClick, 7)
            composer.updateRememberedValue(clickAction)
        }
        composer.endReplaceGroup()

        CoverSection.Card(
            modifier,
            null,
            comic,
            this.title,
            true,
            clickAction as ClickAction,
            composer, 25088, 2
        )
        // Closes the trace span opened at the top, so start and end stay paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
