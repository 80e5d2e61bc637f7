/*
 * Builds the filter screen: a paged grid of media results under a filter panel that slides and
 * fades with scrolling, with a collapsed header line that appears as the panel fades.
 * FilterContentBody owns the shared layout state: it measures the header and filter panel, feeds
 * those heights to ResultVideos for the grid's top padding, and hands the offset and height states
 * to OverscrollConnection. The header and the panel are cross-faded by one derived value. The
 * filter rows and the header get the same FilterViewModel from koinViewModel, and emissions of its
 * selectedFlow scroll the grid to the top and reset the panel offset.
 */
package app.filter.ui

import app.ads.AdConfig
import app.ads.ui.AdViewModel
import app.common.DispatchLambda
import app.flow.ComposeLambdaWrapper
import app.loading.FilterLoadingIndicator
import app.announcement2.NovaLogHandler
import app.model.MediaItem
import app.calreria.ClickActionHandler
import app.theme.LocalThemeMode
import app.theme.SystemBarColors
import app.theme3.ThemeMode
import app.theme.isLightTheme
import app.ui.component.EmptyState
import app.ui.component.LocalAppSettings
import app.video.NavCallback
import valsania.FilterScreenThemeData as ValsaNia
import valsania.LocalValsaNia
import androidx.compose.runtime.internal.ComposableLambda
import app.video.ui.asComposable
import valsania.backgroundColor
import valsania.textColor
import valsania.selectedTextColor
import valsania.selectedBackground
import valsania.optionShape
import valsania.containerBackground
import valsania.collapseBackground
import valsania.filtersPadding
import valsania.resultsModifier
import app.model.Region
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.combine
import org.koin.androidx.compose.koinViewModel
import kotlin.math.roundToInt

@Composable
fun FilterScreen(
    modifier: Modifier,
    navCallback: NavCallback,
    onVideoClick: ClickActionHandler
)
{
    val viewModel: FilterViewModel = koinViewModel()
    // Keyed on the view model, so refresh runs once for each view model instance that enters
    // composition, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val theme: ValsaNia = LocalValsaNia.current
    SystemBarColors(theme.backgroundColor) {
        // A null AdConfig means ResultVideos never requests an AdViewModel, and the empty lambda
        // leaves the share slot blank.
        FilterContentBody(modifier, null, onVideoClick) {}
    }
}

@Composable
fun FilterHeader(
    modifier: Modifier,
    onClick: () -> Unit)
{
    val viewModel: FilterViewModel = koinViewModel()
    val theme: ValsaNia = LocalValsaNia.current
    // combine emits only after all four flows have emitted once, so the header shows the initial
    // empty string until then. Values a, b, c and d are joined as "a · b · c · d".
    val value: String = combine(
        viewModel.sortFlow,
        viewModel.filterFlow,
        viewModel.searchFlow,
        viewModel.selectedFlow
    ) { sort, filter, search, selected ->
        listOf(sort, filter, search, selected).joinToString(" · ")
    }.collectAsStateWithLifecycle("").value
    Text(
        text = value,
        modifier = modifier.clickable { onClick() },
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(color = theme.textColor))
}

@Composable
fun ResultVideos(
    modifier: Modifier,
    headerHeight: Int,
    filtersHeight: Int,
    adConfig: AdConfig?,
    onVideoClick: ClickActionHandler
)
{
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = {
            val viewModel: FilterViewModel = koinViewModel()
            val videos: LazyPagingItems<MediaItem> = viewModel.uiState.collectAsLazyPagingItems()
            val state: LazyGridState = rememberLazyGridState()
            val density: Density = LocalDensity.current
            // Top padding starts at the filters' height and is adjusted by the scroll connection
            val topPadding: MutableIntState = remember(filtersHeight) {
                mutableIntStateOf(filtersHeight)
            }
            val scrollConnection: DelegatingRunnable = remember(filtersHeight, headerHeight) {
                // Recreated when either height changes, so it always writes to the current
                // topPadding state that the grid's padding reads.
                DelegatingRunnable(headerHeight, filtersHeight, topPadding)
            }
            LaunchedEffect(viewModel) { viewModel.selectedFlow.collect { state.scrollToItem(0) } }
            val isLoading: State<Boolean> = remember {
                derivedStateOf { videos.loadState.refresh is LoadState.Loading }
            }
            val hasVideos: State<Boolean> = remember {
                derivedStateOf { videos.itemCount > 0 }
            }
            val ads = adConfig?.let {
                val adViewModel: AdViewModel = koinViewModel()
                // getAds is only collected when an AdConfig is supplied; otherwise the ad list
                // stays empty.
                adViewModel.adRepository.getAds(it).collectAsState(emptyList()).value
             } ?: emptyList()
            val items: List<MediaItem> = List(videos.itemCount) { index: Int ->
                videos[index] ?: throw IllegalStateException("Required value was null.")
            }
            LazyVerticalGrid(
                columns = GridCells.Adaptive(160.dp),
                modifier = Modifier
                    .padding(top = density.run { topPadding.intValue.toDp() })
                    .nestedScroll(scrollConnection)
                    .then(LocalValsaNia.current.resultsModifier)
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = 48.dp),
                content = FilterVideoContent(ads, items, videos, onVideoClick, 0)
            )
            if (isLoading.value)
                FilterLoadingIndicator(Modifier.align(Alignment.Center))
             else if (!hasVideos.value)
                EmptyState(Modifier.align(Alignment.Center))
        }
    )
}

@Composable
fun Filters(modifier: Modifier)
{
    val modifier: Modifier = modifier
        .padding(LocalValsaNia.current.filtersPadding)
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            SortOptions(Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp))
            val viewModel: FilterViewModel = koinViewModel()
            if (viewModel.lazyState.value)
                PaymentOptions(Modifier.fillMaxWidth().padding(start = 8.dp, top = 16.dp))
            RegionOptions(Modifier.fillMaxWidth().padding(start = 8.dp, top = 16.dp))
            ProducerOptions(Modifier.fillMaxWidth().padding(start = 8.dp, top = 16.dp))
        }
    )
}

@Composable
fun SortOptions(modifier: Modifier)
{
    LazyRow(
        modifier,
        content = FetchTokenCoroutine(
            koinViewModel<FilterViewModel>(),
            1
        )
    )
}

@Composable fun PaymentOptions(modifier: Modifier)
{
    LazyRow(
        modifier,
        content = FetchTokenCoroutine(
            koinViewModel<FilterViewModel>(),
            0
        )
    )
}

@Composable
fun ProducerOptions(modifier: Modifier)
{
    val viewModel: FilterViewModel = koinViewModel()
    LazyRow(
        modifier,
        content = run {
            // The producer list starts empty, so the row has no options until typeFlow first
            // emits.
            val value: List<ProducerOption> by viewModel.typeFlow.collectAsState(
                emptyList()
            )
            ProducerListContent(
                value,
                viewModel,
                0
            )
        }
    )
}

@Composable
fun RegionOptions(modifier: Modifier)
{
    val viewModel: FilterViewModel = koinViewModel()
    val value: List<Region> by viewModel.genreFlow.collectAsState(emptyList())
    LazyRow(
        modifier,
        content = ProducerListContent(
            value,
            viewModel,
            1
        )
    )
}

@Composable
fun FilterOption(
    text: String,
    selected: Boolean,
    onClick: (Boolean) -> Unit
)
{
    val theme: ValsaNia = LocalValsaNia.current
    Text(
        text = text,
        modifier = Modifier.background(
            if (selected) theme.selectedBackground ?: SolidColor(MaterialTheme.colors.primary)
             else SolidColor(Color.Transparent),
            theme.optionShape
        )
            .clip(theme.optionShape)
            .clickable { onClick(!selected) }
            .padding(
                vertical = 4.dp,
                horizontal = 8.dp
            ),
        style = if (selected)
                MaterialTheme.typography.body1.copy(
                    color = theme.selectedTextColor,
                    fontWeight = FontWeight.W700
                )
             else MaterialTheme.typography.body1.copy(color = theme.textColor)
    )
}

@Composable
fun getFilterContainerBackground(): Brush {
    val theme: ValsaNia = LocalValsaNia.current
    val themeMode: ThemeMode = LocalThemeMode.current
    // A theme brush takes priority; without one, light theme modes get white and all other modes
    // get black.
    return theme.containerBackground ?: if (isLightTheme(themeMode)) {
        SolidColor(Color.White)
    } else {
        SolidColor(Color.Black)
    }
}

@Composable
fun APILogs(
    modifier: Modifier
) {
    // When the setting is off, nothing here is composed, so no handler is created and no logs are
    // collected.
    if (LocalAppSettings.current.showApiLogs) {
        // Remembered so the same handler survives recomposition, which the effect and the
        // collector below rely on.
        val logHandler = remember { NovaLogHandler() }
        val logs: MutableState<List<String>> = remember {
            mutableStateOf(emptyList())
        }
        DisposableEffect(Unit, DispatchLambda(logHandler, 6))
        LaunchedEffect(Unit) {
            // Each list that logHandler.logs emits replaces the state, which the LazyColumn
            // content reads to redraw.
            logHandler.logs.collect { logs.value = it }
        }
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(8.dp),
            content = SecondaryConstrainBlock(logs)
        )
    }
}

@Composable
fun FilterContentBody(
    modifier: Modifier,
    adConfig: AdConfig?,
    onVideoClick: ClickActionHandler,
    shareView: @Composable () -> Unit
) {
    // scrollOffset, date, parentContentHeight and contentOffset are only passed to
    // OverscrollConnection and are not read anywhere else here.
    val scrollOffset: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val searchHeight: MutableState<Int> = remember {
        mutableStateOf(0)
    }
    val filterHeaderHeight: MutableState<Int> = remember {
        mutableStateOf(0)
    }
    val footerOffset: MutableState<Float> = remember {
        mutableStateOf(0.0f)
    }
    val contentOffset: MutableState<Float> = remember {
        mutableStateOf(0.0f)
    }
    val parentContentHeight: MutableState<Float> = remember {
        mutableStateOf(0.0f)
    }
    val date: MutableState<Float> = remember {
        mutableStateOf(0.0f)
    }
    val showSortFilterOptions: State<Float> = remember {
        // One value drives both cross-fades: the filters take this alpha and the header takes one
        // minus it, so at 0.25 the filters are at 0.25 and the header is at 0.75.
        derivedStateOf(ComposeLambdaWrapper(footerOffset, filterHeaderHeight, searchHeight, 4))
    }
    val nestedScrollFilterConnection: OverscrollConnection = remember {
        // Attached to the outer Box, so nested scroll events from the grid inside it also reach
        // this connection, which updates the shared states.
        OverscrollConnection(parentContentHeight, date, footerOffset, searchHeight, scrollOffset, filterHeaderHeight, contentOffset)
    }
    val viewModel: FilterViewModel = koinViewModel()
    // A new selection snaps the filter panel back to its resting offset of zero.
    LaunchedEffect(viewModel) { viewModel.selectedFlow.collect { footerOffset.value = 0.0f } }
    Box(
        modifier.nestedScroll(nestedScrollFilterConnection),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
        content = {
            ResultVideos(
                Modifier.fillMaxSize(),
                filterHeaderHeight.value * 2,
                searchHeight.value,
                adConfig,
                onVideoClick
            )
            val containerBackground: Brush = getFilterContainerBackground()
            // Collapsed header fades in as the filters fade out
            FilterHeader(
                Modifier.fillMaxWidth().alpha(1.0f - showSortFilterOptions.value).background(
                    LocalValsaNia.current.collapseBackground ?: getFilterContainerBackground())
                    .padding(8.dp)
                    .onGloballyPositioned { filterHeaderHeight.value = it.size.height },
                { footerOffset.value = 0.0f }
            )
            Filters(
                Modifier
                    .alpha(showSortFilterOptions.value)
                    .fillMaxWidth()
                    .onGloballyPositioned { searchHeight.value = it.size.height }
                    .offset { IntOffset(0, footerOffset.value.roundToInt()) }
                    .background(containerBackground)
            )
            APILogs(
                Modifier
                    .fillMaxWidth()
                    .height(600.dp)
                    .align(Alignment.BottomCenter)
                    .background(Color.Black.copy(alpha = 0.5f))
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                content = {
                    shareView()
                }
            )
        }
    )
}

/** FilterContentBody with its share slot as the compiled lambda FilterContent passes. */
@Composable
fun FilterContentBody(modifier: Modifier, adConfig: AdConfig?, onVideoClick: ClickActionHandler, shareView: ComposableLambda) =
    FilterContentBody(modifier, adConfig, onVideoClick, shareView.asComposable<@Composable () -> Unit>())
