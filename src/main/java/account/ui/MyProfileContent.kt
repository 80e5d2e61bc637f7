/*
 * Lays out the profile screen body: a full-size lazy list built by LazyColumnContent, with a
 * pull-to-refresh indicator drawn over its top centre. The outer box applies the content padding
 * and receives the pull gestures, so dragging anywhere in the list drives pullRefreshState. The
 * refreshing state decides whether the indicator keeps spinning.
 */
package account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
class MyProfileContent(
    private val contentPadding: PaddingValues,
    private val pullRefreshState: PullRefreshState,
    private val viewModel: ProfileViewModel,
    private val refreshing: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Padding comes before pullRefresh, so the gesture area is the padded content and not the
        // region under the bars.
        val modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .pullRefresh(pullRefreshState)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = LazyColumnContent(viewModel)
            )
            // It is declared after the list so it draws on top of it. Reading refreshing.value
            // here makes this composable recompose when the value changes.
            PullRefreshIndicator(
                refreshing.value,
                pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
