/*
 * Draws one novel cover inside a portrait pager and hands a remembered click action to ComicCover.
 * The cover gets a page transform and a per-page modifier, both built from the pager state and the
 * page index. The code first works out which of its three inputs changed, so the whole body can be
 * skipped when none did.
 */
package app.cms.ui

import app.flow.ConsumerAdapter as ClickAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cover.ComicCover
import dimension.DimensionUtils
import app.discover.navigation.NavGraphActions
import app.actions.ChapterInfo

class NovelPortraitCoverContent(val title: String?, val onCoverClick: NavGraphActions) :
    (PagerState, PageIndex, ChapterInfo, Composer, Int) -> Unit {

    override operator fun invoke(
        pagerState: PagerState, page: PageIndex,
        novel: ChapterInfo, composer: Composer, changed: Int
    ) {
        // Only inputs whose caller bits are zero are checked here. Each becomes 2, 16 or 128 when
        // the composer reports it unchanged, and 4, 32 or 256 when it changed.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(pagerState)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(page)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(novel)) 256 else 128)
        }
        // Skipping needs the three unchanged codes (146) plus 1024 from the caller's own flags,
        // giving 1170. Bit 0 must also be clear and the composer able to skip.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    203615961, dirty, -1,
                    "com.example.app.feature.cms.ui.component.layoutNovelPortraitHorizontalCover.<anonymous>.<anonymous> (ShortVideo.kt:372)"
                )
            }
            val modifier1 = PortraitPager.pageTransformModifier(
                Modifier.fillMaxWidth(), pagerState, page,
                DimensionUtils.toPx(composer, 39.dp)
            )
            val modifier3 = PortraitPager.pageModifier(Modifier, pagerState, page)
            composer.startReplaceGroup(-745857682)
            val onClick = this.onCoverClick
            val clickChanged = composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction === Composer.Empty) {
                clickAction = ClickAction(onClick, 13)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceGroup()
            // Only the novel's change bits are forwarded, so ComicCover can tell whether that
            // argument changed.
            ComicCover.Cover(
                modifier1,
                modifier3,
                novel,
                title,
                true,
                clickAction as ClickAction,
                composer,
                0x6200 or (dirty and 0x380),
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
