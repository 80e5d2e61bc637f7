/*
 * A no-argument callback that navigates to a comic or novel list filtered by the text of the item
 * at index, with itemKey as the title or first argument.
 */
package app.comic2

import app.comic.ComicListRoute
import app.model.InlineText
import novel.navigation.NovelListRoute
import effects.AppConfig as Navigator
import app.util3.singletonListOf

class ItemActionEnqueuer(
    private val itemGroup: List<InlineText>,
    private val index: Int,
    private val itemKey: String,
    private val navigator: Navigator,
    private val type: Int,
) : () -> Unit {
    override operator fun invoke() {

        // An index past the list's end does nothing instead of throwing.
        if (index >= itemGroup.count()) {
            return
        }
        when (type) {
            0 -> navigator.navigate(
                ComicListRoute(title = itemKey, tags = singletonListOf(InlineText(itemGroup[index].text))),
            )

            else -> navigator.navigate(
                NovelListRoute(itemKey, singletonListOf(itemGroup[index].text)),
            )
        }
    }
}
