/*
 * Draws a top bar and, when there is more than one category, a row of category labels, followed by
 * an 8 dp gap. The title comes from videoModel and the back action from ScreenActions built with
 * the view model. The label row is handed the PagerState passed as coroutineScope, so it and the
 * pager that uses the same state share one selected position.
 */
package account.ui

import account.ui.AccountViewModel as MyVideosViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Category
import app.model.FilterMode
import app.ui.component.ActorGrid
import app.ui.component.AppTopBar
import kotlinx.collections.immutable.toPersistentList

@Composable
fun BoxScope.MyVideosTabsContent(videoModel: FilterMode, list: List<Category>, coroutineScope: PagerState, context: MyVideosViewModel) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The bar sits below the status bar with 8 dp more top padding and a fixed 40 dp height.
        AppTopBar(
            title = videoModel.title,
            modifier = Modifier.statusBarsPadding().padding(top = 8.dp).height(40.dp),
            onBack = ScreenActions(context, 0)
        )
        // The tab row is only shown when there is more than one category
        if (list.size > 1) {
             // Labels are indexed in list order, so the list order must match the pager's page
             // order for the selection to line up.
             ActorGrid(
                items = list.map {
                    // Each known category maps to a fixed label. Any other value gets an empty
                    // label but keeps its slot, so the indices stay aligned with list.
                    when(it) {
                        Category.LongVideo -> "長視頻"
                        Category.ShortVideo -> "短視頻"
                        Category.Comic -> "漫畫"
                        Category.Novel -> "小說"
                        else -> ""
                    }
                }.toPersistentList(),
                selectedIndex = coroutineScope,
                modifier = Modifier.fillMaxWidth().height(30.dp),
                contentAlignment = Alignment.Center,
                edgePadding = 0.dp
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}
