/*
 * Draws a comic group inside a lazy list by handing its modifier, click actions and comics to
 * ComicPagerSection within a centered AlignedSection.
 */
package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyItemScope
import app.discover.navigation.NavGraphActions
import app.locals.AlignedSection

/**
 * 漫画横向分组：列表非空时把数据传递给 ComicPagerSection。
 */
class ComicRowSection(
    private val modifier: Modifier,
    private val onComicClick: NavGraphActions,
    private val comics: List<Any>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An empty list emits nothing, so the group takes no space in the list.
        if (comics.isNotEmpty()) {
            AlignedSection.Content(null, null, TextAlign.Center, null, null) {
                ComicPagerSection(modifier, onComicClick, comics)()
            }
        }
    }
}
