/*
 * Shows the OSS bucket settings screen: a header on the app bar background sits above a
 * pull-to-refresh bucket list. The ChannelViewModel's loadingState drives both the pull state and
 * the indicator. Its refresh action is ActionProvider(channelViewModel, 1). The bucket flow from
 * lazyValue1 is collected into the LazyColumn through ItemListLambda.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import kotlinx.coroutines.flow.Flow
import lists.ItemListLambda
import org.koin.androidx.compose.koinViewModel

/**
 * OSS Bucket 設定畫面，列表支援下拉重新整理。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OssBucketSettingsScreen() {
    val channelViewModel = koinViewModel<ChannelViewModel>()
    // A Column is needed because weight(1f) on the list Box only exists in ColumnScope.
    Column(modifier = Modifier.fillMaxSize()) {
        BackgroundContainer(background = AppBarThemeLocal.current.background) {
            with(OssBucketContentLambda(channelViewModel)) { invoke() }
        }
        // loadingState's value is cast to Boolean, so any other value type fails with
        // ClassCastException during composition.
        val isRefreshing = channelViewModel.loadingState.collectAsStateWithLifecycle().value as Boolean
        // Pulling calls the view model's refresh action. The indicator keeps showing for as long
        // as isRefreshing stays true.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, ActionProvider(channelViewModel, 1)::invoke)
        // 列表區塊佔滿標題列以下的剩餘空間
        Box(
            modifier = Modifier
                .weight(1f)
                .pullRefresh(pullRefreshState)
        ) {
            // lazyValue1 holds the bucket flow. Collection starts from an empty list, so the list
            // renders empty until the first emission.
            val buckets by (channelViewModel.lazyValue1.value as Flow<List<Any?>>).collectAsStateWithLifecycle(emptyList())
            LazyColumn(Modifier.fillMaxSize(), content = ItemListLambda(6, buckets, channelViewModel))
            // The indicator is placed after the LazyColumn in the Box, so it draws on top of the
            // list, centered at the top.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
