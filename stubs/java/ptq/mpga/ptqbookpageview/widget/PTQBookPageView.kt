// Stand-in for the PTQBookPageView library (ptq.mpga.ptqbookpageview, a Compose book pager with a page-curl turn, served only by JitPack): a plain pager that shows the pages and reports page changes; it draws no page curl.
package ptq.mpga.ptqbookpageview.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The pager's page count and its current page (null before one is chosen). */
data class PTQBookPageViewState(@JvmField val pageCount: Int = 1, @JvmField val currentPage: Int? = null)

/** The look of the pages: text size and line height (the curl's, unused here), the page colour, and whether progress shows. */
data class PTQBookPageViewConfig(@JvmField val fontSize: Int = 25, @JvmField val lineHeight: Int = 50, val pageColor: Color = Color.White, @JvmField val showProgress: Boolean = false)

@Composable
fun rememberPTQBookPageViewState(pageCount: Int, currentPage: Int? = null): MutableState<PTQBookPageViewState> =
    remember { mutableStateOf(PTQBookPageViewState(pageCount, currentPage)) }

@Composable
fun rememberPTQBookPageViewConfig(config: PTQBookPageViewConfig = PTQBookPageViewConfig()): MutableState<PTQBookPageViewConfig> =
    remember { mutableStateOf(config) }

/** Shows page [PTQBookPageViewState.currentPage] of [state]; a swipe turns the page and reports the new state. */
@Composable
fun PTQBookPageView(
    modifier: Modifier = Modifier,
    config: PTQBookPageViewConfig = PTQBookPageViewConfig(),
    state: PTQBookPageViewState,
    onStateChange: (PTQBookPageViewState) -> Unit = {},
    content: @Composable (Int) -> Unit
) {
    val pager = rememberPagerState(state.currentPage ?: 0) { state.pageCount }
    LaunchedEffect(state.currentPage) {
        state.currentPage?.let { if (it != pager.currentPage && it in 0 until state.pageCount) pager.scrollToPage(it) }
    }
    val latest = rememberUpdatedState(state)
    val report = rememberUpdatedState(onStateChange)
    LaunchedEffect(pager) {
        snapshotFlow { pager.currentPage }.collect { if (it != latest.value.currentPage) report.value(latest.value.copy(currentPage = it)) }
    }
    HorizontalPager(pager, modifier.background(config.pageColor)) { content(it) }
}
