/*
 * Builds the search screen in Compose: a top bar with category tabs, and a horizontal pager with
 * one page per category from SearchViewModel. Each page shows either a collapsible search history
 * or paged results, depending on whether the view model's load state is Searched. Every composable
 * here gets SearchViewModel through koinViewModel on its own instead of taking it as a parameter,
 * so they all use whatever instance the current owner provides. The back action first clears shown
 * results and only then leaves the screen. Removing history entries launches work on the view
 * model's scope after a confirm dialog.
 */
package search.ui

import androidx.lifecycle.viewModelScope
import app.ui.component.ConfirmDialog
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import app.calreria.ClickActionHandler
import navigation.NavigationComposableLambda
import cardgrid.CardKeywordGrid
import app.ui.component.BackgroundContainer
import app.ui.component.ButtonStyleLocal as LocalButtonStyle
import app.ui.component.border
import effects.AppConfig
import coreui.R
import app.model.Category as SearchType
import search.ui.SearchLoadState as SearchState
import app.video.NavCallback
import app.discover.navigation.NavGraphActions
import pagedgrid.PagedKeywordGrid
import app.theme3.GamePalette as LightPalette
import app.theme3.SystemBarColors
import app.theme3.ThemeMode
import app.theme3.ThemeModeHelper
import app.search.theme.LocalSearchScreenTheme
import app.search.theme.isDarkStatusBarIcon
import app.video.ui.CoverOrientation
import app.video.ui.LazyVideoPaginationGridContent

// 可折叠的搜索历史
@Composable
fun SearchHistory(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resolved inside the Column content, so the history block shares the view model that the
        // rest of the screen resolves.
        val viewModel: SearchViewModel = koinViewModel()
        // Edit mode swaps the header icon for the clear-all and done actions, and shows a remove
        // cross on every entry.
        var isEditing by remember { mutableStateOf(false) }
        var isClearAllDialogVisible by remember { mutableStateOf(false) }
        // Holds the keyword waiting for a confirmed single delete; null means no single-delete
        // dialog is shown.
        var clearDialogContent by remember { mutableStateOf<String?>(null) }
        // History strings come from categoryResults, collected only while the lifecycle is at
        // least started. They start as an empty list, so the empty-state text shows until the
        // first emission arrives.
        val searchHistory = (viewModel.categoryResults as kotlinx.coroutines.flow.Flow<List<String>>).collectAsStateWithLifecycle(initialValue = emptyList()).value
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "搜寻纪录",
                style = MaterialTheme.typography.h6
            )
            // Header actions appear only when there is history to edit or clear.
            if (searchHistory.isNotEmpty()) {
                if (isEditing) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        val body1 = MaterialTheme.typography.body1
                        Text(
                            "清空历史",
                            style = body1,
                            modifier = Modifier.clickable { isClearAllDialogVisible = true }
                        )
                        // A 1dp by 16dp divider between the two actions, tinted with the body1
                        // text colour so it matches them.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(width = 1.dp, height = 16.dp)
                                .background(body1.color)
                        )
                        Text(
                            "完成",
                            style = body1,
                            modifier = Modifier.clickable { isEditing = false }
                        )
                    }
                } else {
                    val theme = LocalSearchScreenTheme.current
                    Icon(
                        painterResource(theme.historyClearIcon),
                        contentDescription = null,
                        tint = theme.historyClearIconTint,
                        modifier = Modifier.clickable { isEditing = true }
                    )
                }
            }
        }

        // With no history, only the hint text is shown, and none of the dialogs below can open.
        if (searchHistory.isEmpty()) {
            val emptyStartPadding = 32.dp
            Text(
                text = "您还没有搜索过呦",
                style = MaterialTheme.typography.body1.copy(color = LightPalette.hintText),
                modifier = Modifier.padding(top = emptyStartPadding)
            )

        } else {
            // Remembered inside this branch, so the expanded flag resets if the history becomes
            // empty and the branch leaves composition.
            var isTextExpanded by remember { mutableStateOf(false) }
            // Caps how many entries are shown. For example, with 9 entries, collapsed mode takes 6
            // and makes 3 rows; expanded mode takes all 9 and makes 5 rows, the last holding one
            // entry. Entries past the 20th are never shown.
            val criteria: Int = if (isTextExpanded) 20 else 6
            // Pairs entries into rows of two; when the taken count is odd, the last chunk has a
            // single element.
            searchHistory.take(criteria).chunked(2).forEach { chunk ->
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Focus is cleared before searching, so whichever element holds focus gives it
                    // up when a history entry is tapped.
                    val localFocusManager = LocalFocusManager.current
                    HistoryItem(
                        Modifier
                            .weight(1f)
                            .clickable {
                                localFocusManager.clearFocus()
                                // Tapping an entry runs the search again with that exact string.
                                viewModel.search(chunk.first())
                            },
                        text = chunk.first(),
                        showRemove = isEditing,
                        onRemoveClick = { clearDialogContent = chunk.first() }
                    )

                    // With spacedBy(8.dp) on both sides, this spacer leaves a 40dp gap between the
                    // two entries in a row.
                    Spacer(Modifier.size(24.dp))

                    // A single-entry row gets a weighted spacer, so its entry keeps half the width
                    // instead of stretching across the row.
                    if (chunk.size > 1) {
                        val value = chunk.last()
                        HistoryItem(
                            Modifier
                                .weight(1f)
                                .clickable {
                                    localFocusManager.clearFocus()
                                    viewModel.search(chunk.last())
                                },
                            text = value,
                            showRemove = isEditing,
                            onRemoveClick = { clearDialogContent = value }
                        )
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }

            // The expand control appears only while collapsed and when there are more than 6
            // entries; once expanded, nothing here collapses the list again.
            if (!isTextExpanded && searchHistory.size > 6) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable { isTextExpanded = true }
                ) {
                    val body1 = MaterialTheme.typography.body1
                    Text("展开", style = body1)
                    Icon(
                        painterResource(R.drawable.nova_core_ui_ic_arrow_down),
                        contentDescription = null,
                        tint = body1.color,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
            // Only one single-delete dialog can show at a time, because opening another replaces
            // the pending keyword.
            clearDialogContent?.let { key ->
                ConfirmDialog("清除搜寻纪录", "请问您是否要清除搜寻纪录") { confirmed ->
                    clearDialogContent = null
                    // The keyword is cleared before the result is handled, so both cancel and
                    // confirm dismiss the dialog. The removal runs on viewModelScope, so it
                    // continues after this composable leaves composition.
                    if (confirmed) viewModel.viewModelScope.launch(block = RemoveSearchKeyword(viewModel, key))
                }
            }
            // Opened by the clear-all text in edit mode.
            if (isClearAllDialogVisible) {
                ConfirmDialog("清除搜寻纪录", "请问您是否要清除搜寻纪录") { confirmed ->
                    isClearAllDialogVisible = false
                    // The clear-all path passes a null keyword to RemoveSearchKeyword, where the
                    // single-delete path passes the chosen entry.
                    if (confirmed) viewModel.viewModelScope.launch(block = RemoveSearchKeyword(viewModel, null))
                }
            }
        }
    }
}

/**
 * Entry point of the screen. It shows view-model messages as toasts, sends both the system back
 * and the top-bar back through one handler, sets the status-bar icon colour from the theme, and
 * places the top bar above the paged body.
 */
@Composable
fun SearchScreen(
    navCallback: NavCallback,
    onVideoClick: ClickActionHandler,
    onLiveClick: ClickActionHandler,
    onUpClick: NavGraphActions,
    onUserClick: NavigationComposableLambda,
    onVideoListClick: NavGraphActions,
    navToLive: NavGraphActions
) {
    val viewModel: SearchViewModel = koinViewModel()
    val context = LocalContext.current
    // Keyed on the view model, so collection restarts only if a different instance is resolved.
    // Each message shows as a short Toast.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
    val localFocusManager = LocalFocusManager.current
    // Reads uiState at the moment back is pressed. From Searched it returns to history through
    // clearSearch; from any other state it leaves through navCallback.
    val onBack: () -> Unit = {
        localFocusManager.clearFocus()
        if (viewModel.uiState.value == SearchState.Searched) {
            viewModel.clearSearch()
        } else {
            navCallback()
        }
    }
    // The system back press goes through the same path as the top-bar arrow.
    BackHandler { onBack() }
    val theme = LocalSearchScreenTheme.current
    // A theme value overrides the icon choice; when it is null, icons are dark only in the Light
    // theme mode.
    val isDarkIcon = theme.isDarkStatusBarIcon ?: (ThemeModeHelper.current == ThemeMode.Light)
    // SystemBarColors takes light icons, which is the inverse of the dark-icon flag.
    SystemBarColors(lightIcons = !isDarkIcon) {
        val searchTypes = viewModel.searchTypes
        // The page count comes from the number of search types, so each category maps to one pager
        // page by index.
        val pagerState = rememberPagerState { searchTypes.size }
        // The page shown picks the category whose history and results the view model serves.
        PagerSyncCollector(pagerState, searchTypes, viewModel)
        Column(modifier = Modifier.fillMaxSize()) {
            // SearchTopBar returns content that is called here with the Box's scope as its
            // receiver.
            Box { SearchTopBar(theme, searchTypes, pagerState, onBack)(this) }
            SearchContentBody(
                Modifier.fillMaxSize(),
                pagerState,
                searchTypes,
                onVideoClick,
                onLiveClick,
                onUpClick,
                onUserClick,
                onVideoListClick,
                navToLive
            )
        }
    }
}

@Composable
fun SearchContentBody(
    modifier: Modifier,
    pagerState: PagerState,
    searchTypes: List<SearchType>,
    onVideoClick: ClickActionHandler,
    onLiveClick: ClickActionHandler,
    onUpClick: NavGraphActions,
    onUserClick: NavigationComposableLambda,
    onVideoListClick: NavGraphActions,
    navToLive: NavGraphActions
) {
    // Resolves the view model and app config once for all pages.
    val appConfig: AppConfig = koinInject()
    val viewModel: SearchViewModel = koinViewModel()
    // Starts as true, so history pages render before showContent first emits.
    val showContent = viewModel.showContent.collectAsStateWithLifecycle(initialValue = true).value
    // Read once per composition of the body and shared by every page.
    val state = viewModel.uiState.value
    HorizontalPager(
        state = pagerState,
        modifier = modifier.navigationBarsPadding()
    ) { page ->
        if (state == SearchState.Searched) {
            SearchResults(
                modifier = Modifier.fillMaxSize(),
                searchType = searchTypes[page],
                onVideoClick = onVideoClick,
                onUpClick = onUpClick,
                onActionVideo = onVideoListClick,
                navToLive = navToLive
            )
        } else if (showContent) {
            // The caller's onLiveClick is passed as onTagClick and onUserClick as onSearch.
            SearchHistoryPage(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                searchType = searchTypes[page],
                onTagClick = onLiveClick,
                onSearch = onUserClick,
                appConfig = appConfig
            )
        }
    }
}

/**
 * A back arrow next to scrollable category tabs. The selected tab follows pagerState.currentPage,
 * so swiping the pager and tapping a tab stay in sync.
 */
@Composable
fun TopBar(
    state: PagerState,
    tabs: List<SearchType>,
    onBack: () -> Unit
) {
    val theme = LocalSearchScreenTheme.current
    BackgroundContainer(
        Modifier.fillMaxWidth(),
        theme.topAppBarBackground
    ) {
        // Tab clicks are not suspending, so this scope runs the suspending page animation.
        val scope = rememberCoroutineScope()
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            ScrollableTabRow(
                selectedTabIndex = state.currentPage,
                modifier = Modifier.weight(1f),
                backgroundColor = Color.Transparent
            ) {
                // The tab index equals the pager page index for the same category.
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = state.currentPage == index,
                        onClick = {
                            scope.launch { state.animateScrollToPage(index) }
                        },
                        text = { Text(tab.toString(), maxLines = 1, overflow = TextOverflow.Ellipsis) }
                    )
                }
            }
        }
    }
}

/**
 * One history row. The text takes the remaining width, and the cross shows only in edit mode. The
 * cross has its own clickable inside the row's clickable, so tapping it asks to remove the entry
 * instead of searching.
 */
@Composable
fun HistoryItem(
    modifier: Modifier,
    text: String,
    showRemove: Boolean,
    onRemoveClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        Text(
            text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1
        )
        if (showRemove) {
            Icon(
                painterResource(R.drawable.nova_core_ui_ic_cross),
                contentDescription = null,
                tint = MaterialTheme.typography.body1.color,
                modifier = Modifier.clickable { onRemoveClick() }
            )
        }
    }
}

/**
 * Search action button. Its style is the theme's searchButtonStyle when set, otherwise the
 * positive style from LocalButtonStyle. It is 37dp high and at least 61dp wide.
 */
@Composable
fun SearchButton(modifier: Modifier, onClick: SearchActionLambda) {
    val theme = LocalSearchScreenTheme.current
    val colors = theme.searchButtonStyle ?: LocalButtonStyle.current.positive
    BackgroundContainer(
        modifier = modifier
            .height(37.dp)
            .widthIn(min = 61.dp)
            .then(colors.border?.let { Modifier.border(it) } ?: Modifier)
            .clip(colors.shape)
            .clickable { onClick() },
        background = colors.background,
        alignment = Alignment.Center
    ) {
        Text("搜索", style = colors.titleStyle)
    }
}


/**
 * Picks a results grid by the category's ordinal: 0 long videos, 1 portrait videos, 2 the keyword
 * paged grid, 3 the keyword card grid; any other ordinal renders nothing. It also checks for
 * Searched, so a page renders empty unless results have been searched.
 */
@Composable
fun SearchResults(
    modifier: Modifier,
    searchType: SearchType,
    onVideoClick: ClickActionHandler,
    onUpClick: NavGraphActions,
    onActionVideo: NavGraphActions,
    navToLive: NavGraphActions
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        val viewModel: SearchViewModel = koinViewModel()
        if (viewModel.uiState.value == SearchState.Searched) {
            when (searchType.ordinal) {
                0 -> {
                    val videoResults = viewModel.longVideoResults.collectAsLazyPagingItems()
                    val lazyGridState = rememberLazyGridState()
                    LazyVideoPaginationGridContent(
                        Modifier.fillMaxSize(),
                        lazyGridState,
                        videoResults,
                        navigateVideo = { id -> onVideoClick(videoResults.itemSnapshotList.items.first { it.id == id }) }
                    )
                }

                1 -> {
                    val portraitVideoResults = viewModel.portraitVideoResults.collectAsLazyPagingItems()
                    val lazyGridState = rememberLazyGridState()
                    LazyVideoPaginationGridContent(
                        Modifier.fillMaxSize(),
                        lazyGridState,
                        portraitVideoResults,
                        navigateVideo = { video ->
                            viewModel.openPortraitVideo(portraitVideoResults.itemSnapshotList.items, video, onUpClick)
                        },
                        orientation = CoverOrientation.Portrait
                    )
                }

                2 -> {
                    val results = viewModel.pagedGridResults.collectAsLazyPagingItems()
                    // The keyword starts as null until searchKeyword emits, and it is collected
                    // only while the lifecycle is at least started.
                    val keyword = viewModel.searchKeyword.collectAsStateWithLifecycle(initialValue = null).value
                    PagedKeywordGrid(
                        Modifier.fillMaxSize(),
                        results,
                        keyword,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        onItemClick = onActionVideo
                    )
                }

                3 -> {
                    val results = viewModel.cardGridResults.collectAsLazyPagingItems()
                    // collectAsState keeps collecting regardless of lifecycle, unlike the
                    // lifecycle-aware collection used for the previous category.
                    val keyword = viewModel.searchKeyword.collectAsState(initial = null).value
                    CardKeywordGrid(
                        Modifier.fillMaxSize(),
                        results,
                        keyword,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        onItemClick = navToLive
                    )
                }

                else -> {}
            }
        }
    }
}
