/*
 * Builds one lazy-list item that shows a landscape horizontal pager. When the list invokes it with
 * an item scope, composer and change flags, it reads the surrounding video cover title style and
 * falls back to body1 if none is set. It then provides a white, centred copy of that style. The
 * pager content is built from the three captured values.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.cms.model.PagerItems
import app.calreria.ClickActionHandler
import app.video.ui.LocalVideoCoverStyle
import app.video.ui.ProvideVideoCoverStyle
import kotlin.jvm.internal.Lambda

/**
 * All three values are fixed at construction and passed unchanged to a new
 * LandscapeHorizontalPagerContent on every invocation.
 */
class LandscapeHorizontalPagerItem(
    @JvmField val modifier: Modifier,
    @JvmField val pagerState: PagerItems,
    @JvmField val onPageClick: ClickActionHandler
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The item scope is not read, so the item's placement and size come only from the captured
     * modifier.
     */
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // copy replaces only the colour, so a provided title style keeps its font, size and weight
        // and just turns white.
        val content: @Composable () -> Unit = {
            val titleStyle = LocalVideoCoverStyle.current.titleStyle
                ?: MaterialTheme.typography.body1
            ProvideVideoCoverStyle(
                titleStyle = titleStyle.copy(
                    color = Color.White,
                ),
                titleAlignment = TextAlign.Center,
                content = LandscapeHorizontalPagerContent(modifier, pagerState, onPageClick)
            )
        }
        // The item scope's change flags do not describe this content, so it is always run.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
