/*
 * Registers the rows of a lazy list in a fixed order when invoked with its LazyListScope: info
 * section, action button row, screen row, play row, an optional section, then the related-videos
 * row. The instance is itself the list-content function, so each invocation builds fresh modifiers
 * and click handlers for those rows.
 */
package app.calreria

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cms.ui.SectionContentLambda
import app.model.Actor
import app.video.ui.ActionButtonRowItem
import app.video.ui.ScreenLambda
import app.video.ui.VideoInfoSection

internal class LazyColumnContent(
    private val items: List<Actor>,
    private val secondaryItems: List<*>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val modifierFullWidth = Modifier.padding(horizontal = 8.dp).padding(top = 8.dp).fillMaxWidth()

        // The handlers are keyed by small integers. VideoInfoSection receives them in the order 1,
        // 0, 2, so the argument position decides which handler serves which slot.
        val clickHandler0 = ClickActionHandler(this.context, 0)
        val clickHandler1 = ClickActionHandler(this.context, 1)
        val clickHandler2 = ClickActionHandler(this.context, 2)

        lazyListScope.item {
            with(VideoInfoSection(modifierFullWidth, clickHandler1, clickHandler0, clickHandler2)) { invoke() }
        }

        val modifierPadding2 = Modifier.padding(start = 8.dp, top = 16.dp)

        lazyListScope.item { ActionButtonRowItem(modifierPadding2, 8.dp) }
        val modifierPadding3 = Modifier.padding(start = 8.dp, top = 16.dp)
        val clickHandler3 = ClickActionHandler(this.context, 3)

        lazyListScope.item { ScreenLambda(0, modifierPadding3, clickHandler3)(this) }

        lazyListScope.item(content = VideoPlayItemLambda)

        val list = this.items
        // first() throws on an empty list, so the check on items must stay. If either list is
        // empty, the section is omitted and the related-videos row directly follows the play row.
        if (!list.isEmpty() && !this.secondaryItems.isEmpty()) {
            val modifierPadding4 = Modifier.padding(top = 16.dp)
            PaddingValues(start = 8.dp)
            val actor = list.first()

            if (!this.secondaryItems.isEmpty()) {
                lazyListScope.item(content = SectionContentLambda(modifierPadding4, this.secondaryItems, actor, 1))
            }
        }
        val modifierPadding5 = Modifier.padding(top = 16.dp)

        // Index 0 picks the related-videos branch, which emits nothing when that list is empty.
        lazyListScope.item { LazyItemContent(modifierPadding5, 0).Content() }
    }
}
