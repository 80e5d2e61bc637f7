/*
 * Lays out a horizontal portrait pager for a list of pages, with 72 dp side padding; each page is
 * padded vertically and stretched to full width. Page content comes from a remembered composable
 * lambda that wraps the page click handler.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calreria.ClickActionHandler

class PortraitPagerContent(
    val modifier: Modifier,
    val pages: List<*>,
    val onPageClick: ClickActionHandler,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the flags equal 2 in bits 0, 1 and 3 and the composer is allowed to
        // skip; in that case the group is jumped over.
        if (((changed and 0xb) != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1077422773, changed, -1,
                    "com.example.app.feature.cms.ui.component.addPortraitHorizontalPager.<anonymous>.<anonymous> (CMSLongVideoSection.kt:205)"
                )
            }
            val contentPadding = PaddingValues(horizontal = 72.dp)
            val itemModifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()
            // Remembering the lambda under a fixed key gives the pager the same content instance
            // on every recomposition, with onPageClick captured inside it.
            val content = rememberComposableLambda(
                493371007,
                true,
                PagerPageContent(
                    this.onPageClick
                ), composer, 54
            )
            PortraitPager.PortraitHorizontalPager(
                this.modifier,
                itemModifier,
                contentPadding,
                this.pages,
                0.0f,
                PagerOption.PRIMARY,
                PagerOption.SECONDARY,
                content,
                composer, 14356912, 16
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
