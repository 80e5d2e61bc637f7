/*
 * Builds the developer screen that lists domains per content category, with a themed header above
 * a pull-to-refresh list. Each category's domain list and its current custom note come from
 * DevelopViewModel flows, collected with lifecycle awareness, and feed AddDomainItems, which emits
 * one header row plus one row per domain. Pulling down calls refreshAllSites as a manual refresh,
 * and the view model's isRefreshing flow drives the spinner. EditAuthorityDialog hosts a separate
 * text-entry dialog whose close paths all end in the caller's onDismiss.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.component.BackgroundContainer
import app.model.BucketSiteName
import app.model.ContentTarget
import app.theme3.AppBarThemeLocal
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CDNDomainScreen() {
    // koinViewModel resolves the instance from Koin, scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: DevelopViewModel = koinViewModel()

    // 收集各類別的域名列表
    val pictureDomains by viewModel.getPictureDomains().collectAsStateWithLifecycle(initialValue = emptyList())
    // Until a flow emits, its list is empty, so that category shows only its header row.
    val novelDomains by viewModel.getNovelDomains().collectAsStateWithLifecycle(initialValue = emptyList())
    val videoDomains by viewModel.getVideoDomains().collectAsStateWithLifecycle(initialValue = emptyList())
    val comicDomains by viewModel.getComicDomains().collectAsStateWithLifecycle(initialValue = emptyList())
    val otherDomains by viewModel.getOtherDomains().collectAsStateWithLifecycle(initialValue = emptyList())

    // 下拉刷新狀態
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

    // 配置 Pull Refresh State
    val pullRefreshState =
        androidx.compose.material.pullrefresh.rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                viewModel.refreshAllSites(isManualRefresh = true)
            },
        )
    // The header stays fixed at the top, and the weighted Box below takes all of the remaining
    // height.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BackgroundContainer(background = AppBarThemeLocal.current.background) {
            CDNDomainHeader(viewModel)
        }
        // pullRefresh sits on the Box, so overscroll from the nested LazyColumn drives the refresh
        // state, and the indicator is drawn over the list inside the same Box.
        Box(
            modifier = Modifier
                .weight(weight = 1f)
                .pullRefresh(state = pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // 各類別目前的設定值
            val picNote by viewModel.getCustomPicNote().collectAsStateWithLifecycle(initialValue = BucketSiteName(""))
            // Each note starts as BucketSiteName("") until its flow emits, and its value is used
            // both as the header subtitle and as the customNote passed to every domain row.
            val novelNote by viewModel.getCustomNovelNote().collectAsStateWithLifecycle(initialValue = BucketSiteName(""))
            val videoNote by viewModel.getCustomVideoNote().collectAsStateWithLifecycle(initialValue = BucketSiteName(""))
            val comicNote by viewModel.getCustomComicNote().collectAsStateWithLifecycle(initialValue = BucketSiteName(""))
            val otherNote by viewModel.getCustomOtherNote().collectAsStateWithLifecycle(initialValue = BucketSiteName(""))

            // The call order below fixes the on-screen order: picture, novel, video, comic, then
            // the user-default group last.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // [圖片] 的所有項目
                AddDomainItems(title = "圖片", subtitle = picNote.value, type = ContentTarget.Picture, domains = pictureDomains, customNote = picNote.value)
                // [小說] 的所有項目
                AddDomainItems(title = "小說", subtitle = novelNote.value, type = ContentTarget.Novel, domains = novelDomains, customNote = novelNote.value)
                // [影片] 的所有項目
                AddDomainItems(title = "影片", subtitle = videoNote.value, type = ContentTarget.Preview, domains = videoDomains, customNote = videoNote.value)
                // [漫畫] 的所有項目
                AddDomainItems(title = "漫畫", subtitle = comicNote.value, type = ContentTarget.Comic, domains = comicDomains, customNote = comicNote.value)
                // [其他域名] 的所有項目加在最後
                AddDomainItems(title = "使用者預設", subtitle = otherNote.value, type = ContentTarget.Original, domains = otherDomains, customNote = otherNote.value)
            }

            // 指示器放在 Box 頂端置中
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(alignment = Alignment.TopCenter),
            )
        }
    }
}

// 輸入預埋線路的對話框
@Composable
fun EditAuthorityDialog(
    title: String = "請輸入預埋線路",
    onDismiss: () -> Unit,
) {
    // The typed text lives here for as long as the dialog stays composed, so it starts empty each
    // time the dialog opens and is shared with the content composable.
    val fileName = remember { mutableStateOf("") }
    // Only outside taps are blocked; back press still reaches onDismissRequest because
    // dismissOnBackPress keeps its default.
    val properties = DialogProperties(
        dismissOnClickOutside = false,
    )
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = properties,
    ) {
        // The content's completion callback also goes to onDismiss, so the caller removes the
        // dialog whether the user finishes or backs out.
        EditAuthorityDialogContent(title, fileName) { onDismiss() }
    }
}

// 加入一個類別的標題列與其底下的每一筆域名
fun LazyListScope.AddDomainItems(
    title: String,
    subtitle: String,
    type: ContentTarget,
    domains: List<String>,
    customNote: String,
) {
    // The header item is added even when domains is empty, so every category stays visible.
    item {
        DomainHeader(title, subtitle)
    }

    // 插入每一筆域名內容行
    items(domains) { domain ->
        DomainItem(domain, customNote, type)
    }
}

/** [AddDomainItems] under the names the accelerated-domain list (AcceleratedDomainListLambda) passes. */
fun LazyListScope.addDomainItems(
    containerTag: String,
    categoryLabel: String,
    target: ContentTarget,
    origLabels: List<String>,
    rewrittenDomains: String,
) = AddDomainItems(containerTag, categoryLabel, target, origLabels, rewrittenDomains)
