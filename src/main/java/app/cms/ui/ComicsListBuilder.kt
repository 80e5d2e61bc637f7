/*
 * Lays out a comic list inside a lazy list as rows of vm comics each, with one lazy item per row.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList
import app.flow.ItemKeyFunction
import app.cms.ui.lazyRowSectionItem as ComicsItemLambda

fun LazyListScope.addComics(modifier: Modifier, comics: ComicList, vm: Int, onComicClick: NavGraphActions) {
    // chunked leaves the last row short: 7 comics with vm 3 give rows of 3, 3 and 1. vm must be
    // positive.
    val comicDatas = comics.chunked(vm)
    items(comicDatas.size, contentType = ItemKeyFunction(comicDatas, 26), itemContent = ComicsItemLambda(comicDatas, modifier, vm, onComicClick, 0))
}
