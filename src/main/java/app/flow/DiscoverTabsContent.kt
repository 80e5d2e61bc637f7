/*
 * Draws the header block of a tabbed screen: a top bar with the given title and back action, a tab
 * strip bound to a PagerState, then an 8 dp gap. The caller owns the PagerState, so the tab strip
 * and any pager reading the same state stay in step on the selected page.
 */
package app.flow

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
import app.ui.component.ActorGrid
import app.ui.component.AppTopBar
import kotlinx.collections.immutable.toPersistentList

internal class DiscoverTabsContent(
    private val title: String,
    private val onBack: () -> Unit,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                AppTopBar(
                    title = title,
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(top = 8.dp)
                        .height(40.dp),
                    onBack = { onBack() },
                )
                ActorGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp),
                    alignment = Alignment.Center,
                    texts = listOf("最新", "最熱").toPersistentList(),
                    pagerState = pagerState,
                    padding = 0.dp,
                )
                Spacer(modifier = Modifier.height(8.dp))
            },
        )
    }
}
