/*
 * Builds a Compose game lobby: a banner carousel, a scrolling broadcast line with a quota-transfer
 * button, a wallet card and a category column beside a three-column game grid. The wallet card
 * shows the member ID, the balance and deposit, withdraw, promotion and customer-service actions.
 * GameScreen starts loading by sending BrowseHandlers.LOAD, then each composable below it gets
 * BrowseViewModel from koinViewModel(), which returns the instance held by the current
 * ViewModelStoreOwner, so they all read and write the same flows and state. Deposit, withdraw,
 * quota transfer and game opening leave this code only through the callbacks passed into
 * GameScreen and passed down through the parent and child scrollables, while colours and brushes
 * come from LocalGameScreenTheme and LocalAppBarTheme.
 */
package app.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.ErrorView
import app.common.ShowMessage
import app.auth.showStyledToast
import app.game.R
import app.home.data.Game as Game2
import app.home.data.GameBalance
import app.home.data.GameArgument
import app.home.data.GameId
import app.image.AvatarStyle
import app.pager.PagerIndicator
import app.smile.AvatarImage
import app.novel.net.SearchBar
import app.style.errorMessage
import app.theme3.EmptyContent
import app.theme3.AppBarThemeLocal as LocalAppBarTheme
import app.theme3.LocalThemeMode
import app.theme3.SelectedTextColor
import app.theme3.isLight
import app.ui.component.BackgroundContainer
import app.ui.component.BorderStyle
import app.ui.component.ButtonStyle
import app.ui.component.DepositMessage
import app.ui.component.InlineError
import app.ui.component.MessageState
import app.ui.component.RetryableError
import app.ui.component.StyledButton
import app.ui.component.ThrowableFailure
import app.ui.component.ToastError
import app.util3.ShowFailure
import app.widget.GameBalanceRefresher
import widget.LoadingIndicator
import app.widget.RefreshButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.androidx.compose.koinViewModel
import ui.gamescreen.LocalGameScreenTheme

/**
 * Root of the screen: applies the outer padding, starts the initial load, and stacks the app bar
 * above the body, which takes all remaining height through weight(1f).
 */
@Composable
fun GameScreen(
    paddingValues: PaddingValues,
    depositAction: () -> Unit,
    withdrawAction: () -> Unit,
    gameActions: (Any?) -> Unit,
    quotaTransferAction: () -> Unit
) {
    val viewModel: BrowseViewModel = koinViewModel()
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // Keyed on the view model, so LOAD is sent when this enters composition and again only if
        // a different BrowseViewModel instance is resolved; plain recompositions do not resend it.
        LaunchedEffect(viewModel) {
            viewModel.handleEvent(BrowseHandlers.LOAD)
        }
        GameScreenContainer {
            Column(modifier = Modifier.fillMaxSize()) {
                GameScreenAppBar()
                GameScreenParentScrollable(
                    Modifier.weight(1f),
                    depositAction,
                    withdrawAction,
                    gameActions,
                    quotaTransferAction
                )
            }
        }
    }
}

/**
 * Picks light or dark for the SearchBar wrapper, then provides the same game-screen theme it read,
 * so the content sees the value that drove that choice.
 */
@Composable
fun GameScreenContainer(content: @Composable (() -> Unit)) {
    val themeMode = LocalThemeMode.current
    val theme = LocalGameScreenTheme.current
    // An explicit light/dark choice in the screen theme wins over the app theme mode
    val useLightTheme = theme.darkStatusIcons ?: isLight(themeMode)
    SearchBar(useLightTheme) {
        CompositionLocalProvider(LocalGameScreenTheme provides theme) {
            content()
        }
    }
}

@Composable
fun GameScreenAppBar() {
    val theme = LocalAppBarTheme.current
    // An empty content lambda is passed, so only the app-bar theme's background across the full
    // width is supplied here.
    BackgroundContainer(
        modifier = Modifier.fillMaxWidth(),
        background = theme.background,
        content = {})
}

/**
 * The card's shape comes from the wallet brush theme, and the same brush paints the Row inside it;
 * the left ID and balance section takes its natural width and the action buttons share whatever
 * width is left.
 */
@Composable
fun WalletCard(
    modifier: Modifier,
    depositAction: () -> Unit,
    withdrawAction: () -> Unit
) {
    val theme = LocalGameScreenTheme.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = theme.walletCardBgBrush.shape,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.background(theme.walletCardBgBrush.brush),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeftWalletSection(Modifier)
            RightWalletSection(Modifier.weight(1f), depositAction, withdrawAction)
        }
    }
}

/**
 * Shows the loading indicator while the isExpanded flow has last emitted true or isLoading
 * currently holds true; the flow counts as false until its first emission, and nothing is drawn
 * otherwise.
 */
@Composable
fun RefreshingGameListIndicator(
    modifier: Modifier
) {
    val viewModel: BrowseViewModel = koinViewModel()
    val isILoading = viewModel.isExpanded.collectAsStateWithLifecycle(initialValue = false)
    if (isILoading.value as Boolean || viewModel.isLoading.value as Boolean) {
        LoadingIndicator()
    }
}

@Composable
fun RightWalletSection(
    modifier: Modifier,
    depositAction: () -> Unit,
    withdrawAction: () -> Unit
) {
    val viewModel: BrowseViewModel = koinViewModel()
    val context = LocalContext.current
    // 客服弹窗
    val showHelpDialog = remember { mutableStateOf(false) }
    // Customer-service URLs come from the marquee/banner flow; a null payload or null URL list
    // gives an empty list, which is what both the click handler and the dialog then receive.
    val uiState = viewModel.syncRepo.marqueeBannerFlow.collectAsStateWithLifecycle().value?.customerServiceUrl.orEmpty().map { it.url }

    Row(
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the four actions gets weight(1f), so they split the row equally; deposit and
        // withdraw go to the caller, while promotions and customer service are handled here with
        // the current Context.
        WalletActionItem(
            Modifier.weight(1f),
            R.drawable.ic_deposit,
            "存款",
            { depositAction() }
        )
        WalletActionItem(
            Modifier.weight(1f),
            R.drawable.ic_withdraw,
            "取款",
            { withdrawAction() }
        )
        WalletActionItem(
            Modifier.weight(1f),
            R.drawable.ic_bonus,
            "优惠",
            { openPromotions(context) }
        )
        WalletActionItem(
            Modifier.weight(1f),
            R.drawable.ic_service,
            "客服",
            {
                // openCustomerService reports through its Boolean whether it handled the URLs; the
                // fallback dialog opens only when it returns false.
                if (!openCustomerService(context, uiState)) {
                    showHelpDialog.value = true
                }
            }
        )
    }

    // Both dialog callbacks only reset the flag, and remember keeps the two lambdas the same
    // objects across recompositions.
    if (showHelpDialog.value) {
        CustomerServiceDialog(
            uiState,
            remember { { showHelpDialog.value = false } },
            remember { { showHelpDialog.value = false } }
        )
    }
}

/**
 * Shows the member ID and the total balance, each next to a control that calls the view model's
 * reload.
 */
@Composable
fun LeftWalletSection(modifier: Modifier) {
    val viewModel: BrowseViewModel = koinViewModel()
    val theme = LocalGameScreenTheme.current
    val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle()
    // The mapped flow is remembered so the same Flow object is collected on every recomposition;
    // building a new one each time would restart collection. A null user status maps to an empty
    // ID, giving the label "ID:".
    val uiState = remember { viewModel.syncRepo.gameUserStatusFlow.map { it?.uid.orEmpty() } }.collectAsStateWithLifecycle(initialValue = "")
    Column(
        modifier = Modifier.padding(
            horizontal = 12.dp,
        ),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "ID:${uiState.value}",
                style = MaterialTheme.typography.caption.copy(
                    brush = theme.walletCardForegroundBrush,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            )
            val context = LocalContext.current
            GameBalanceRefresher(
                Modifier.padding(start = 4.dp)
            ) { BrowseViewModel.`access$reload`(viewModel) }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null balance shows as zero: a total of 12.5 formats as "￥12.50", and null as
            // "￥0.00".
            val uiState2 = viewModel.syncRepo.gameBalanceFlow.collectAsStateWithLifecycle()
            val gameBalance: GameBalance? = uiState2.value
            Text(
                text = "￥%.2f".format(gameBalance?.total ?: 0f),
                style = MaterialTheme.typography.body1.copy(
                    brush = theme.walletCardForegroundBrush,
                    fontWeight = FontWeight.W400
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            val context = LocalContext.current
            // The spinner follows isRefreshing, collected at the top of this function, and a tap
            // runs the same reload as the refresher beside the ID.
            RefreshButton(
                onRefresh = { BrowseViewModel.`access$reload`(viewModel) },
                isRefreshing = isRefreshing.value as Boolean
            )
        }
    }
}

/**
 * One equal-width action: the icon fills the item's width, its height follows from the fixed
 * aspect ratio, and the label sits below it.
 */
@Composable
fun WalletActionItem(
    modifier: Modifier,
    icon: Int,
    text: String,
    onClick: () -> Unit
) {
    val theme = LocalGameScreenTheme.current
    // Wrapping onClick in a lambda remembered with onClick as its key keeps the clickable's
    // handler the same object until a different callback arrives.
    Column(
        modifier = modifier
            .clickable(onClick = remember(onClick) { { onClick() } }),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2631578f),
        )
        Spacer(Modifier.height(2.dp))
        Text(text = text, style = MaterialTheme.typography.caption.copy(
            brush = theme.walletCardForegroundBrush,
            fontWeight = FontWeight.W400
        ))
    }
}

/**
 * Lays out the body from top to bottom: banner, broadcast line with the quota-transfer button,
 * wallet card, then the category and game area, which gets weight(1f) so it fills whatever height
 * the rows above leave.
 */
@Composable
fun GameScreenParentScrollable(
    modifier: Modifier,
    depositAction: () -> Unit,
    withdrawAction: () -> Unit,
    gameActions: (Any?) -> Unit,
    quotaTransferAction: () -> Unit
) {
    val theme = LocalGameScreenTheme.current
    val viewModel: BrowseViewModel = koinViewModel()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner's height comes from its full width through a fixed aspect ratio, clip rounds
        // its corners, and null is passed as the colour argument.
        BannerRow(
            Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .aspectRatio(2.4933333f)
                .clip(RoundedCornerShape(10.dp)),
            null
        )
        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The broadcast text takes all the width not used by the fixed 80×24 dp button.
            BroadcastMarqueeRow(Modifier.weight(1f))
            // 额度转换按钮
            StyledButton(
                modifier = Modifier.size(80.dp, 24.dp),
                text = "额度转换",
                style = ButtonStyle(
                    titleStyle = MaterialTheme.typography.caption.copy(
                        brush = theme.walletCardForegroundBrush,
                        fontWeight = FontWeight.W400
                    ),
                    border = BorderStyle(
                        width = 1.dp,
                        brush = theme.walletCardBgBrush.brush,
                        shape = RoundedCornerShape(99.dp)
                    ),
                    shape = RoundedCornerShape(99.dp)
                ),
                onClick = { quotaTransferAction() },
            )
        }
        WalletCard(
            Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            depositAction,
            withdrawAction
        )
        Spacer(Modifier.height(8.dp))
        GameScreenChildScrollable(
            Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .weight(1f),
            gameActions
        )
    }
}

/**
 * Splits the remaining area into a 64 dp category column and the game grid, which takes the rest
 * of the width; both fill the full height.
 */
@Composable
fun GameScreenChildScrollable(
    modifier: Modifier,
    gameActions: (Any?) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CategoryColumn(
            Modifier
                .width(64.dp)
                .fillMaxHeight()
        )
        GameProviderContents(
            Modifier
                .weight(1f)
                .fillMaxHeight(),
            gameActions
        )
    }
}

/**
 * Shows the view model's game list as a grid passed to EmptyContent as its content lambda.
 */
@Composable
fun GameProviderContents(
    modifier: Modifier,
    gameActions: (Any?) -> Unit
) {
    val viewModel: BrowseViewModel = koinViewModel()
    val coroutineScope = rememberCoroutineScope()
    // Created once and attached with nestedScroll, so the grid's scroll deltas pass through this
    // connection, which holds the view model.
    val scrollConnection = remember { ScrollOffsetConnection(viewModel) }
    Box(
        modifier = modifier.nestedScroll(scrollConnection),
        contentAlignment = Alignment.TopStart
    ) {
        EmptyContent(
            null,
            null,
            null,
            null,
            null,
            R.drawable.img_game_list_empty,
            "看其他分类"
        ) {
            // Collected as an empty list until the first emission, so the grid starts with no
            // cells.
            @Suppress("UNCHECKED_CAST") val games by (viewModel.visibleItems as Flow<List<Game2>>).collectAsStateWithLifecycle(initialValue = emptyList())
            // Fixed(3) always gives three equal columns whatever the width. On a click, the cell's
            // game becomes a GameArgument made of its id wrapped in GameId, its provider code, its
            // type and its orientation, and that argument goes to gameActions through
            // dispatchAction.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize()
            ) {
                // The view model checks the member first; the game opens through gameActions only
                // if the member may play.
                items(games) { game ->
                    GameCell(Modifier, game) { clickedGame ->
                        viewModel.dispatchAction { gameActions(GameArgument(GameId(clickedGame.gameId), clickedGame.tpCode, clickedGame.gameType, clickedGame.orientation)) }
                    }
                }
            }
        }
    }
}

/**
 * One grid cell: a square rounded image with an optional maintenance overlay, and a single centred
 * line for the name that ends in an ellipsis when it is too long.
 */
@Composable
fun GameCell(
    modifier: Modifier,
    game: Game2,
    onClick: (Game2) -> Unit
) {
    // The click lambda is keyed on both onClick and game; keyed on onClick alone, a cell reused
    // for another game would keep the first game captured and open the wrong one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick, game) { { onClick(game) } })
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) makes the image box as tall as the cell is wide, and the clip rounds the
        // corners of both the image and the overlay.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
        ) {
            AvatarImage(
                modifier = Modifier.fillMaxSize(),
                imageUrl = game.absoluteImgUrl,
                style = AvatarStyle.MountainWithoutText,
                placeholderSize = DpSize(50.dp, 27.dp),
                contentScale = ContentScale.FillHeight
            )
            // Drawn after the game image in the same Box, so the maintenance image covers it at
            // full size; the cell stays clickable either way.
            if (game.isUnderMaintain) {
                Image(
                    painter = painterResource(R.drawable.img_game_under_maintain),
                    contentDescription = "under_maintain",
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        Text(
            text = game.name,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Auto-scrolling banner carousel built from the banner list in marqueeBannerFlow; nothing is
 * composed while that list is null or empty.
 */
@Composable
fun BannerRow(modifier: Modifier, colors: Color?) {
    val viewModel: BrowseViewModel = koinViewModel()
    val contentContext = LocalContext.current
    val maxPageNotifier = viewModel.syncRepo.marqueeBannerFlow.collectAsState().value?.banner.orEmpty()
    // 轮播时间间隔
    val delayMillis = 5000.toDuration(DurationUnit.MILLISECONDS)
    if (maxPageNotifier.isNotEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // An image with no URL fills the box underneath the pager.
            AvatarImage(
                modifier = Modifier.fillMaxSize(),
                imageUrl = null,
                contentScale = ContentScale.Crop,
            )
            if (maxPageNotifier.isNotEmpty()) {
                // 从列表长度的 100 倍处开始，两个方向都能滑动，模拟无限轮播
                val modulo = 100
                // With 3 banners, startPage is 300: page 301 shows (301 - 300).mod(3) = banner 1,
                // and page 299 shows (-1).mod(3) = banner 2, the last one, because mod never
                // returns a negative result for a positive size.
                val startPage = maxPageNotifier.size * modulo
                // pageCount is Int.MAX_VALUE, so swiping forward never reaches an end in practice;
                // initialPage is only read when this state is first created.
                val pagerState = rememberPagerState(
                    initialPage = startPage,
                    pageCount = { Int.MAX_VALUE }
                )
                var isUserScrolling by remember { mutableStateOf(false) }

                // With a single banner there is no auto-advance, no user swiping and no indicator.
                if (maxPageNotifier.size > 1) {
                    // 用户触摸状态变化时重新开始计时
                    LaunchedEffect(isUserScrolling) {
                        // Each pass waits the 5 s interval and then animates to the page after the
                        // current one, so a manual swipe moves the starting point of the next
                        // step.
                        while (true) {
                            delay(delayMillis)
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
                // This Box tracks whether a finger is down on the carousel: isUserScrolling turns
                // true on the first down and false on release or cancel, and each change restarts
                // the auto-advance effect. The detector is keyed on currentPage, so it also
                // restarts whenever the page changes.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(
                            pagerState.currentPage
                        ) {
                            awaitEachGesture {
                                awaitFirstDown()
                                isUserScrolling = true
                                waitForUpOrCancellation()
                                isUserScrolling = false
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Each pager page is mapped back to a banner index, and tapping it opens that
                    // banner through openBanner with the Context read at the top.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = maxPageNotifier.size > 1,
                        pageContent = { page ->
                            val actualPage = (page - startPage).mod(maxPageNotifier.size)
                            val banner = maxPageNotifier[actualPage]
                            AvatarImage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable { openBanner(contentContext, banner) },
                                imageUrl = banner.photoUrl,
                                contentScale = ContentScale.Crop,
                            )
                        })

                    if (maxPageNotifier.size > 1) {
                        // The indicator maps pages with a plain %, which matches the page content
                        // only because startPage is a multiple of the banner count: with 3
                        // banners, page 301 gives 301 % 3 = 1 on both sides.
                        PagerIndicator(
                            pagerState = pagerState,
                            pageCount = maxPageNotifier.size,
                            modifier =
                                Modifier
                                    .align(
                                        Alignment.BottomCenter
                                    )
                                    .padding(16.dp),
                            pageIndexMapping = { it % maxPageNotifier.size },
                            selectedColor = MaterialTheme.colors.primary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Joins all broadcast strings with four spaces into one line and lets basicMarquee scroll it when
 * it is wider than the space it has; an empty list gives empty text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BroadcastMarqueeRow(
    modifier: Modifier
) {
    val viewModel: BrowseViewModel = koinViewModel()
    val theme = LocalGameScreenTheme.current
    // 跑马灯信息
    @Suppress("UNCHECKED_CAST") val marqueeContents by (viewModel.`filterText$delegate`.value as Flow<List<String>>).collectAsState(initial = emptyList())
    // visible is fixed to true, so this wrapper never hides the text.
    AnimatedVisibility(
        visible = true,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Text(
            text = marqueeContents.joinToString("    "),
            modifier = Modifier.basicMarquee(),
            maxLines = 1,
            style = MaterialTheme.typography.caption.copy(brush = theme.walletCardForegroundBrush)
        )
    }
}

/**
 * Shown only while offsetState has emitted true, and hidden until its first emission; a tap writes
 * 0f to the view model's scrollOffset.
 */
@Composable
fun FloatingActionButton(modifier: Modifier) {
    val viewModel: BrowseViewModel = koinViewModel()
    val coroutineScope = rememberCoroutineScope()
    AnimatedVisibility(
        visible = viewModel
            .offsetState
            .collectAsStateWithLifecycle(initialValue = false)
            .value as Boolean,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Fully qualified so the call reaches the material button and not this function of the
        // same name; the button's content is empty.
        androidx.compose.material.FloatingActionButton(
            onClick = { viewModel.scrollOffset.value = 0f }
        ) {}
    }
}

/**
 * One 64 dp category tile: a background chosen by selection and light or dark mode, with an icon
 * and the category title centred on top.
 */
@Composable
fun GameCategoryItem(
    category: ListItemModel,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .size(64.dp)
            .clickable(onClick = remember(onClick) { { onClick() } }),
        contentAlignment = Alignment.TopStart
    ) {
        val themeMode = LocalThemeMode.current
        // There are four backgrounds: active or default, each in a light and a dark variant.
        Image(
            painter = painterResource(
                id = if (isSelected) {
                    if (isLight(themeMode)) R.drawable.game_ic_background_light_active else R.drawable.game_ic_background_dark_active
                } else {
                    if (isLight(themeMode)) R.drawable.game_ic_background_light_default else R.drawable.game_ic_background_dark_default
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A selected tile uses the same active icon in both modes, while an unselected one
            // switches between light and dark variants. Each when is an expression with no else,
            // so it covers exactly the seven listed categories; a new ListItemModel case will not
            // compile until all three name an icon for it.
            val iconResId = if (isSelected) {
                when (category) {
                    ListItemModel.Hot -> R.drawable.game_ic_hot_active
                    ListItemModel.Fish -> R.drawable.game_ic_fish_active
                    ListItemModel.Chess -> R.drawable.game_ic_poker_active
                    ListItemModel.Slot -> R.drawable.game_ic_slot_active
                    ListItemModel.Video -> R.drawable.game_ic_video_active
                    ListItemModel.Horse -> R.drawable.game_ic_ticket_active
                    ListItemModel.BoardGames -> R.drawable.game_ic_sports_active
                }
            } else {
                if (isLight(themeMode)) {
                    when (category) {
                        ListItemModel.Hot -> R.drawable.game_ic_hot_default_light
                        ListItemModel.Video -> R.drawable.game_ic_video_default_light
                        ListItemModel.Slot -> R.drawable.game_ic_slot_default_light
                        ListItemModel.Chess -> R.drawable.game_ic_poker_default_light
                        ListItemModel.Fish -> R.drawable.game_ic_fish_default_light
                        ListItemModel.Horse -> R.drawable.game_ic_ticket_default_light
                        ListItemModel.BoardGames -> R.drawable.game_ic_sports_default_light
                    }
                } else {
                    when (category) {
                        ListItemModel.Hot -> R.drawable.game_ic_hot_default_dark
                        ListItemModel.Video -> R.drawable.game_ic_video_default_dark
                        ListItemModel.Slot -> R.drawable.game_ic_slot_default_dark
                        ListItemModel.Chess -> R.drawable.game_ic_poker_default_dark
                        ListItemModel.Fish -> R.drawable.game_ic_fish_default_dark
                        ListItemModel.Horse -> R.drawable.game_ic_ticket_default_dark
                        ListItemModel.BoardGames -> R.drawable.game_ic_sports_default_dark
                    }
                }
            }
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
            // In light mode the title is always SelectedTextColor; in dark mode it is
            // SelectedTextColor when selected and white otherwise.
            Text(
                text = category.title,
                modifier = Modifier
                    .padding(top = 4.dp),
                style = MaterialTheme.typography.caption.copy(
                    color = if (isLight(themeMode)) SelectedTextColor else if (isSelected) SelectedTextColor else Color.White
                ),
            )
        }
    }
}

/**
 * Lists the categories from tabIds and highlights the one equal to pageState; until the flows
 * emit, the selection is Hot and the list is empty.
 */
@Composable
fun CategoryColumn(modifier: Modifier) {
    val viewModel: BrowseViewModel = koinViewModel()
    // 显示哪个类别
    val selectedCategory = viewModel.pageState.collectAsStateWithLifecycle(
        initialValue = ListItemModel.Hot
    ).value
    @Suppress("UNCHECKED_CAST") val categories = (viewModel.tabIds as Flow<List<ListItemModel>>).collectAsStateWithLifecycle(
        initialValue = emptyList()
    ).value
    LazyColumn(
        modifier = modifier,
    ) {
        // A tap writes the category into pageState, which recomposes this column with the new
        // highlight; tapping the tile already selected writes an equal value again.
        items(categories) { category ->
            GameCategoryItem(
                category = category,
                isSelected = category == selectedCategory,
                onClick = { viewModel.pageState.value = category }
            )
        }
    }
}

/**
 * Renders a DepositMessage according to its subtype; any other subtype shows nothing.
 */
@Composable
fun ShowGameError(
    error: DepositMessage,
) {
    when (error) {
        is MessageState -> {
            ShowMessage(error.message)
        }
        is RetryableError -> {
            ErrorView(
                error.cause.errorMessage(),
                onRetry = error.onRetry
            )
        }
        is ThrowableFailure -> {
            // Uses the cause's own message, and falls back to errorMessage() only when that
            // message is null.
            ShowFailure(error.cause.message ?: error.cause.errorMessage(), error.onRetry)
        }
        is ToastError -> {
            val context = LocalContext.current
            val message = error.cause.errorMessage()
            // Keyed on the error's cause, so the toast shows once per error rather than on each
            // recomposition.
            LaunchedEffect(error.cause) {
                context.showStyledToast(
                    message
                )
            }
        }
        is InlineError -> {
            // Same as the RetryableError branch except for false as ErrorView's second argument.
            ErrorView(
                error.cause.errorMessage(),
                false,
                onRetry = error.onRetry
            )
        }
        else -> {}
    }
}
