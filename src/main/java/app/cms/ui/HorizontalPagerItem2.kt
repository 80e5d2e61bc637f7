/*
 * Renders the novels list inside a lazy-list item, with novel cover text centered through
 * ProvideNovelCoverStyle, and passes the navigation actions on to ComposeLambdaContent.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.discover.navigation.NavGraphActions
import app.video.ComposeLambdaContent
import novel.theme.ProvideNovelCoverStyle

class HorizontalPagerItem2(
    private val modifier: Modifier,
    private val content: NavGraphActions,
    private val novels: List<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With an empty list, neither the cover style nor the content is composed, so the item
        // emits nothing.
        if (novels.isNotEmpty()) {
            ProvideNovelCoverStyle(null, null, TextAlign.Center, null, null) {
                ComposeLambdaContent(modifier, novels, content, 1)
            }
        }
    }
}
