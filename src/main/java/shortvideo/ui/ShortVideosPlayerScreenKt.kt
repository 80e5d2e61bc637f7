/*
 * Builds the vertical short-video player screen in Jetpack Compose: a pager of video pages, each
 * backed by an ExoPlayer shown through an Android view, with overlays for pausing, errors, VIP or
 * coin unlocking, likes and favorites, uploader info, tags, seek time and debug details. Most
 * composables here get a VideoViewModel through koinViewModel() and read per-video state from its
 * map-shaped flows keyed by Token(videoId), so that state is read from the view model rather than
 * passed down. ShortVideosPlayerScreen collects the current playlist snapshot, creates the pager
 * and a collector tied to the pager state, and hands each page to ShortVideosPagerContent.
 * ShortVideoView creates a player, attaches it to the view model, drives playback from visibility
 * and the lifecycle, and releases it when it leaves composition. Dialogs emitted as view-model
 * events are drawn on top of the pager.
 */
package shortvideo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.advertisement.VideoCard
import app.analytics.Analytics
import app.discover.navigation.NavGraphActions
import app.model.CoinUnlock
import app.model.IconUiType
import app.model.MediaItem
import app.model.Token
import app.model.VideoState
import app.model.VipUnlock
import playback.ButtonShapeStyle
import app.watch.ShortVideoItem
import app.model.BucketSiteName
import app.prefs.CommonHelpers
import app.smile.AvatarImage
import playback.WatchPermission
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import domain.PlaylistId
import domain.VideoQuery
import app.model.TextValue
import app.shortvideo.theme.VideoColorsLocal
import app.theme3.AppBarThemeData
import app.theme3.LightPalette
import app.theme3.AccentColors
import effects.AppConfig
import navigation2.NavigationHelper
import app.theme3.AppBarThemeLocal
import app.ui.coinnotenough.CoinNotEnoughDialog
import app.ui.component.AppSettingsLocal as LocalAppSettings
import app.ui.component.BackgroundContainer
import app.ui.component.ButtonStyleLocal
import app.ui.component.clickable as appClickable
import app.ui.dialog.AppDialog
import app.video.NavCallback
import app.video.PlayerEvent
import app.banner.BannerData
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import navigation.NavigationComposableLambda
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import com.evtanex.nova.R

/**
 * Icon on the left with two caption lines stacked to its right; the whole row is the click target
 * through the app's own clickable modifier.
 */
@Composable
fun BottomButton(
    modifier: Modifier,
    iconRes: Int,
    iconTint: Color,
    topText: String,
    bottomText: String,
    onClick: () -> Unit
) {
    // Colors come from the nearest VideoColorsLocal provider, so both text lines follow the
    // enclosing video theme.
    val theme = VideoColorsLocal.current
    Row(
        modifier = modifier.appClickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility relies on the two text lines rather than
        // the icon.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )

        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = topText,
                style = MaterialTheme.typography.caption.copy(
                    color = theme.bottomButtonForeground
                )
            )

            Text(
                text = bottomText,
                style = MaterialTheme.typography.caption.copy(
                    color = theme.bottomButtonForeground
                )
            )
        }
    }
}

// 偵錯用的資訊
@Composable
fun DebugInfoDetail(
    modifier: Modifier,
    videoId: String,
    playlistId: String,
    item: ShortVideoItem?
) {
    // Translucent black panel listing diagnostic values for one video; a line is skipped while its
    // value is still null.
    Column(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.5f))
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // koinViewModel() without parameters resolves from the current ViewModelStoreOwner, so
        // when that owner already holds the screen's VideoViewModel, this panel reads the same
        // instance.
        val vm: VideoViewModel = koinViewModel()
        val sizes by vm.videoSizes.collectAsStateWithLifecycle(emptyMap())
        // A video with no entry in the size map yields null here, and the SIZE line below is then
        // left out.
        val size = sizes[Token(videoId)]
        val style = MaterialTheme.typography.caption.copy(color = Color.White)

        // Starts as null until the flow emits, so the PlaybackState line appears only after the
        // first state arrives.
        val state by vm.observeVideo(videoId)
            .collectAsStateWithLifecycle(initialValue = null)
        val permission by vm.observeMediaSource(videoId)
            .collectAsStateWithLifecycle(null)
        Text(text = "PLIST-ID: $playlistId", style = style, modifier = Modifier.padding(4.dp))
        Text(text = "VIDEO-ID: $videoId", style = style, modifier = Modifier.padding(4.dp))
        Text(text = "UP主ID: ${item?.uploaderId ?: "null"}", style = style, modifier = Modifier.padding(4.dp))

        // The value is cast to WatchPermission before describe() is called.
        permission?.also {
            Text(
                text = "觀看權限 = ${(it as WatchPermission).describe()}",
                style = style, modifier = Modifier.padding(4.dp)
            )
        }
        state?.also {
            Text(text = "PlaybackState = $it", style = style, modifier = Modifier.padding(4.dp))
        }
        // 影片是否正在播放
        val playing by vm.playingStates
            .map { it[Token(videoId)] }
            .filterNotNull()
            .collectAsStateWithLifecycle(false)
        // The map step picks this video's entry and filterNotNull drops emissions that lack it, so
        // the last known value stays on screen and false is shown until the first match.
        Text(text = "PLAYING: $playing", style = style, modifier = Modifier.padding(4.dp))

        // 影片的尺寸
        size?.also {
            Text(text = "SIZE: ${it.width}x${it.height}", style = style, modifier = Modifier.padding(4.dp))
        }

        // Despite its name this holds the position entry; position and duration are printed
        // exactly as stored, with no unit conversion.
        val duration by vm.positionStates
            .map { it[Token(videoId)] }
            .filterNotNull()
            .collectAsStateWithLifecycle(null)
        duration?.also {
            Text(
                text = "POSITION: ${it.position} / ${it.duration}",
                style = style,
                modifier = Modifier.padding(4.dp)
            )
        }

        // The preview host line appears only when both the site and its host() are non-null.
        val previewSite by (vm.extrasLazyB as Flow<BucketSiteName?>)
            .collectAsStateWithLifecycle(null)
        previewSite?.host()?.also {
            Text(text = "PREVIEW: $it", style = style, modifier = Modifier.padding(4.dp))
        }

        // Unlike the preview line, the ORIGINAL line is always shown and prints "null" when the
        // site or its host is missing.
        val originalSite by (vm.extrasLazyA as Flow<BucketSiteName?>)
            .collectAsStateWithLifecycle(null)
        val playerText = originalSite?.host()
        Text(text = "ORIGINAL: ${playerText ?: "null"}", style = style, modifier = Modifier.padding(4.dp))

        // Index 0 pairs with extrasLazyA (original) here, while index 1 pairs with extrasLazyB
        // (preview) further down.
        val fullVideoPath by (MappedFlow(vm.extrasLazyA as Flow<*>, vm, videoId, 0) as Flow<String?>)
            .filterNotNull()
            .collectAsStateWithLifecycle(null)
        fullVideoPath?.also { url ->
            val filename = url
                .split("/")
                .lastOrNull()
            // Only the last "/"-separated segment is shown, e.g. "a/b/clip.m3u8" gives
            // "clip.m3u8"; split always returns at least one element, so a path ending in "/"
            // shows an empty name.
            filename?.also { name ->
                Text(
                    text = "高清檔名: $name",
                    style = style,
                    modifier = Modifier.padding(4.dp)
                )
            }
        }

        // Same lookup as the full-size path above but through extrasLazyB with index 1.
        val previewVideoPath by (MappedFlow(vm.extrasLazyB as Flow<*>, vm, videoId, 1) as Flow<String?>)
            .filterNotNull()
            .collectAsStateWithLifecycle(null)
        previewVideoPath?.also { url ->
            val filename = url
                .split("/")
                .lastOrNull()
            filename?.also { name ->
                Text(
                    text = "預覽檔名: $name",
                    style = style,
                    modifier = Modifier.padding(4.dp)
                )
            }
        }
    }
}

/**
 * Vertical 1dp by 34dp rule placed between the like and favorite buttons.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .size(width = 1.dp, height = 34.dp)
            .background(VideoColorsLocal.current.divider)
    )
}

/**
 * Collapsed, the text is cut at the end of its last visible line and a "... 展開" label is placed
 * over the right end of that line; tapping the label shows the whole text with no line limit and
 * removes the label.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    maxLines: Int = 2
) {
    // 狀態變量
    var displayText by remember(text) { mutableStateOf<String?>(null) }
    // Not keyed on text, so once expanded the view stays expanded even if a new text arrives while
    // this composable stays in place.
    var isExpanded by remember { mutableStateOf(false) }
    // Written by the main Text's onTextLayout; every new layout restarts the effect below.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Measured size of the expand label, needed to right-align it against the text width.
    var containerSize by remember { mutableStateOf<IntSize?>(null) }
    // While null the label is still composed and measured but drawn at alpha 0, which lets
    // containerSize be known before the label is ever placed.
    var ellipsisOffset by remember { mutableStateOf<Offset?>(null) }

    // 計算省略號位置與顯示文本的變化
    LaunchedEffect(text, isExpanded, textLayoutResult, containerSize) {
        // The effect does nothing until both the text and the label have been laid out once; a
        // later change to either key runs it again.
        val layoutResult = textLayoutResult ?: return@LaunchedEffect
        val buttonSize = containerSize ?: return@LaunchedEffect
        // With no overflow in the full text, or once expanded, a null offset keeps the label
        // transparent through the alpha below.
        if (isExpanded || !layoutResult.hasVisualOverflow) {
            // The flag check matters on the second pass: after the text is truncated it no longer
            // overflows, and a non-null displayText keeps the offset computed on the first pass
            // instead of hiding the label.
            if (isExpanded || displayText == null) ellipsisOffset = null
            return@LaunchedEffect
        }
        val lastLine = minOf(maxLines, layoutResult.lineCount) - 1
        // visibleEnd = true returns the end of the characters actually shown on that line, leaving
        // out the part hidden behind the ellipsis.
        val lineEnd = layoutResult.getLineEnd(lastLine, visibleEnd = true)
        // Right-aligns the label on that line, e.g. a 300px-wide text with a 60px label puts it at
        // x = 240px and at the top of the last line.
        ellipsisOffset = Offset(
            x = (layoutResult.size.width - buttonSize.width).toFloat(),
            y = layoutResult.getLineTop(lastLine)
        )
        // Replacing the text with this prefix makes the Text lay out again without overflow, which
        // runs the effect a second time.
        displayText = text.substring(0, lineEnd)
    }

    Box(modifier = modifier) {
        // Shows the truncated prefix when there is one and the full text otherwise; maxLines is
        // lifted only after expanding.
        Text(
            text = displayText ?: text,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { textLayoutResult = it }
        )

        // 僅當需要展開時顯示展開按鈕
        if (!isExpanded) {
            // The offset was computed in pixels from the layout result and is converted to dp for
            // Modifier.offset.
            val density = LocalDensity.current

            // 展開按鈕
            val animateModifier = if (ellipsisOffset != null) {
                Modifier.offset(
                    x = with(density) { ellipsisOffset!!.x.toDp() },
                    y = with(density) { ellipsisOffset!!.y.toDp() }
                )
            } else Modifier

            // Its onTextLayout reports the label size that the effect uses to position it.
            Text(
                text = "... 展開",
                style = style,
                modifier = animateModifier
                    .clickable {
                        // Clearing displayText together with setting isExpanded brings back the
                        // full text and removes the label on the same recomposition.
                        isExpanded = true
                        displayText = null
                    }
                    .alpha(if (ellipsisOffset != null) 1f else 0f),
                onTextLayout = { containerSize = it.size }
            )
        }
    }
}

/**
 * Invokes content unchanged; the only thing it adds is its own composable function boundary around
 * the content.
 */
@Composable
fun ReduceRecomposition(content: @Composable () -> Unit) {
    content()
}

/**
 * Top-level player screen for one playlist; the pager is composed only once a non-empty snapshot
 * of items exists, while the status bar overlay and event dialogs are composed regardless.
 */
@Composable
fun ShortVideosPlayerScreen(
    modifier: Modifier,
    playlistId: String,
    playlistFlag: Boolean,
    navigator: NavCallback,
    navGraphActions: NavGraphActions,
    navigation: NavigationComposableLambda,
    onPageChanged: (Int) -> Unit,
    onVideoIdChanged: (Int) -> Unit
) {
    // The same Analytics instance is used for the back handler, the screen event, end-of-list
    // tracking and the pages.
    val analytics = koinInject<Analytics>()

    // Back presses go through the analytics-aware lambda instead of the default back behaviour.
    BackHandler(onBack = GoBackClickLambda(analytics, navigator, 0))

    // Logs the screen event on first composition and again whenever the playlist key compares
    // unequal.
    LaunchedEffect(PlaylistId(playlistId)) {
        analytics.logEvent("app_screen", "\u77ed\u8996\u983b\u64ad\u653e\u9801\u9762", "page_title", "short_video_playback_page")
    }

    Box(modifier) {
        // Koin parameters are used only when the view model is first created; later
        // koinViewModel() calls from the same owner receive that instance without them.
        val vm: VideoViewModel = koinViewModel(parameters = { parametersOf(playlistId, playlistFlag) })

        // Null until the first emission, so nothing from the pager is composed before the playlist
        // snapshot arrives.
        val infoSnapshot by vm
            .currentVideoIdView
            .collectAsStateWithLifecycle(null)

        // 有資料時才渲染 Pager
        infoSnapshot?.also { controller ->
            val info = controller.items as List<ShortVideoEntry>
            // An empty playlist composes no pager at all.
            if (info.isNotEmpty()) {
                // Doubles as userScrollEnabled and as the pages' showControls, so whichever page
                // sets it false stops the user from swiping.
                val settled = remember { mutableStateOf(true) }
                // initialPage is read only when the pager state is first created, so later
                // pageIndex values do not move the pager by themselves.
                val pagerState = rememberPagerState(
                    initialPage = controller.pageIndex,
                    pageCount = { info.size }
                )

                // Offset view model handed to the pager collector next to the video view model.
                val offsetVm: OffsetListViewModel = koinViewModel()

                // Keyed on pagerState and controller, so a new snapshot object cancels the running
                // collection and starts one over the new items.
                LaunchedEffect(pagerState, controller) {
                    PagerStateCollector(pagerState, controller, info, vm, offsetVm).collect()
                }

                VerticalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(remember(info, controller) {
                            // Only watches leftover scroll and consumes nothing, so parents still
                            // receive the full available delta.
                            object : NestedScrollConnection {
                                override fun onPostScroll(
                                    consumed: Offset,
                                    available: Offset,
                                    source: NestedScrollSource
                                ): Offset {
                                    // A negative leftover y on the last page means an upward drag
                                    // the pager could not consume; tracking is called on each such
                                    // post-scroll pass, not once per gesture.
                                    if (available.y < 0 && pagerState.currentPage == info.lastIndex) {
                                        analytics.trackReachEnd(controller)
                                    }
                                    return Offset.Zero
                                }
                            }
                        }),
                    userScrollEnabled = settled.value
                ) { page ->
                    ShortVideosPagerContent(
                        items = info,
                        pagerState = pagerState,
                        sourceTag = playlistId,
                        playerFactory = navGraphActions,
                        actions = navigation,
                        onPlayerAction = onVideoIdChanged,
                        onPageChanged = onPageChanged,
                        theme = analytics,
                        showControls = settled
                    )(this, page)
                }
            }
        }

        // The back icon and size apply only to the overlay inside this provider; Color.Unspecified
        // leaves the content color to the overlay's own defaults.
        CompositionLocalProvider(
            AppBarThemeLocal provides AppBarThemeData(
                contentColor = Color.Unspecified,
                backIcon = R.drawable.feature_shortvideo_ic_arrow_left_26x26,
                backIconSize = 26f.dp
            )
        ) {
            // Placed after the pager in the same Box, so it draws above the pages.
            StatusBarOverlay(this@Box, analytics, navigator)()
        }

        // A non-null event value shows a dialog; being composed last, it sits above both the pager
        // and the overlay.
        vm.event.collectAsStateWithLifecycle().value?.also { AppDialog(it) }
    }
}

/**
 * Gold gradient pill with dark brown bold text; padding comes after clickable, so the padded area
 * is also tappable.
 */
@Composable
fun UnlockButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFFEECA98), Color(0xFFEEC691))
                ),
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 40.dp, vertical = 8.dp),
        style = MaterialTheme.typography.body1.copy(
            color = Color(0xFF73501D),
            fontWeight = FontWeight.W700
        )
    )
}

/**
 * The tap opens a purchase confirmation when the balance covers the price and the not-enough-coins
 * dialog otherwise.
 */
@Composable
fun UnlockByCoinButton(
    modifier: Modifier,
    videoId: String,
    coins: Int,
    onUnlockVideoByCoins: (Context) -> Unit
) {
    // Controls the not-enough-coins dialog.
    var showDialog by remember { mutableStateOf(false) }
    // Controls the purchase confirmation dialog.
    var showPurchaseDialog by remember { mutableStateOf(false) }

    val vm: VideoViewModel = koinViewModel()
    // True only when this video's unlock state is CoinUnlock and balance >= its price, e.g. price
    // 30 with balance 50 gives true and balance 20 gives false; until both flows emit it stays
    // false, so an early tap takes the not-enough path.
    val hasEnoughCoins = vm.videoList
        .map { list -> list.firstOrNull { it.id == videoId } }
        .filterNotNull()
        .map { it.unlockState }
        .combine(vm.coinBalance) { unlockState, balance ->
            unlockState is CoinUnlock && balance >= unlockState.coins
        }
        .collectAsStateWithLifecycle(false)
        .value

    // While an unlock is in progress a spinner replaces the button, and neither dialog is
    // composed.
    val loading by vm
        .isUnlocking
        .collectAsStateWithLifecycle(false)

    if (loading) {
        CircularProgressIndicator(modifier)
    } else {
        UnlockButton(
            modifier = modifier,
            text = "$coins 金幣解鎖完整版",
            onClick = {
                if (hasEnoughCoins) showPurchaseDialog = true else showDialog = true
            }
        )

        val context = LocalContext.current

        // 金幣餘額不足
        if (showDialog) {
            // Closing this dialog through its callback clears the flag and hands the captured
            // context to onUnlockVideoByCoins.
            CoinNotEnoughDialog {
                showDialog = false
                onUnlockVideoByCoins(context)
            }
        }

        if (showPurchaseDialog) {
            // The callback receives whether the user confirmed; the flag is cleared either way and
            // only a confirmation starts vm.unlockVideoByCoins.
            android.support.v4.media.session.b_2.c(
                "您要購買本項商品嗎",
                "確認購買後，會自動扣除金幣",
                "確認購買"
            ) { confirmed: Boolean ->
                showPurchaseDialog = false
                if (confirmed) vm.unlockVideoByCoins(videoId)
            }
        }
    }
}

/**
 * The context is captured during composition so the click handler can pass it to onUpgradeClick.
 */
@Composable
fun UnlockByVipButton(
    modifier: Modifier,
    onUpgradeClick: (Context) -> Unit
) {
    val context = LocalContext.current
    UnlockButton(
        modifier = modifier,
        text = "升級VIP觀看完整版",
        onClick = { onUpgradeClick(context) }
    )
}

/**
 * Full-size ad card with a bottom overlay showing a recommendation tag, a tappable pill and the
 * banner title.
 */
@Composable
fun AdvertisementPage(
    modifier: Modifier,
    banner: BannerData
) {
    // The overlay Column is declared after the card, so it draws on top of it.
    Box(modifier) {
        VideoCard(
            banner = banner,
            modifier = Modifier.fillMaxSize()
        )

        // Advertisement UI overlay
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.5f)
                        )
                    )
                )
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "@官方推薦",
                    style = MaterialTheme.typography.caption.copy(
                        color = Color.White
                    )
                )

                val adButtonTheme = ButtonStyleLocal.current.positive
                val context = LocalContext.current
                // Despite the name this is the injected AppConfig, passed to the internal-link
                // handler.
                val navigator = koinInject<AppConfig>()
                // Tapping the pill hands the banner to NavigationHelper.handleInternalLink with
                // false as the last argument; the pill itself is given empty content.
                BackgroundContainer(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable { NavigationHelper.handleInternalLink(banner, navigator, context, false) },
                    background = adButtonTheme.background,
                    shape = RoundedCornerShape(50),
                    content = {}
                )
            }

            val title = banner.title
            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White
                )
            )
        }
    }
}

// Like and Save actions
@Composable
fun BottomButtons(
    modifier: Modifier,
    videoId: String
) {
    // Like and favorite buttons split the row in equal weights with a divider between them.
    val theme = VideoColorsLocal.current
    val vm: VideoViewModel = koinViewModel()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val context = LocalContext.current

        // Until this video has an entry, the buttons show the default: not liked, not favorited,
        // zero counts.
        val walletState by vm.videoStates
            .map { it[Token(videoId)] }
            .filterNotNull()
            .collectAsStateWithLifecycle(VideoState(false, false, 0, 0))

        // 喜歡
        BottomButton(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.feature_shortvideo_ic_heart_filled,
            iconTint = if (walletState.isLiked)
                theme.likeIconTint else theme.bottomButtonIconTint ?: theme.bottomButtonForeground,
            topText = CommonHelpers.formatCount(walletState.likeCount),
            bottomText = "喜歡就點讚",
            onClick = LikeActionLambda(vm, videoId, 0)
        )
        // Sits between the two weighted buttons and takes only its own 1dp width.
        Divider()

        // The elvis applies only in the else branch: a favorited video uses favoriteIconTint,
        // otherwise bottomButtonIconTint, falling back to bottomButtonForeground when that is
        // null.
        BottomButton(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.featuer_shortvideo_ic_star_filled,
            iconTint = if (walletState.isFavorited)
                theme.favoriteIconTint else theme.bottomButtonIconTint
                ?: theme.bottomButtonForeground,
            topText = CommonHelpers.formatCount(walletState.favoriteCount),
            bottomText = "添加到收藏",
            onClick = {
                vm.toggleLikeOrFavorite(
                    videoId,
                    if (walletState.isFavorited) PlayerEvent.RemoveFavorite else PlayerEvent.AddFavorite
                )
            }
        )
    }
}

/**
 * Returns before composing DebugInfoDetail when content debugging is off, so none of its flows are
 * collected.
 */
@Composable
fun DebugInfoContainer(
    modifier: Modifier,
    videoId: String,
    playlistId: String,
    item: ShortVideoItem?
) {
    val contentOn = LocalAppSettings.current.isContentDebugEnabled
    if (!contentOn) return

    DebugInfoDetail(
        modifier = modifier,
        videoId = videoId,
        playlistId = playlistId,
        item = item
    )
}

/**
 * Runs inside the caller's ConstraintLayout scope so it can use constrainAs with the references
 * passed in.
 */
@Composable
fun FastForwardText(
    scope: ConstraintLayoutScope,
    modifier: Modifier,
    subject: ConstrainedLayoutReference,
    optional: ConstrainedLayoutReference
) {
    // Horizontally centered on the parent, with its bottom linked to the top of the optional
    // reference.
    with(scope) {
        Row(
            modifier = modifier
                .constrainAs(subject) {
                    centerHorizontallyTo(parent)
                    bottom.linkTo(optional.top)
                }
                .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "2X 快进中",
                fontSize = 12.sp,
                color = Color(AccentColors.accentLight.toULong()),
                modifier = Modifier.padding(bottom = 2.dp)
            )
            Image(
                painter = painterResource(R.drawable.feature_shortvideo_ic_fast_forward),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

// 暫停且影片已就緒時顯示
@Composable
fun PauseLayer(
    modifier: Modifier,
    videoId: String
) {
    // The icon stays hidden until both flows report, because isPlaying starts false but
    // playbackState starts null.
    val vm: VideoViewModel = koinViewModel()

    val isPlaying by vm.playingStates
        .map { it[Token(videoId)] }
        .filterNotNull()
        .collectAsStateWithLifecycle(false)

    val playbackState by vm.observeVideo(videoId).collectAsStateWithLifecycle(null)

    AnimatedVisibility(
        visible = !isPlaying && playbackState == PlayerState.Ready,
        modifier = modifier,
        enter = fadeIn() + scaleIn(initialScale = 1.5f),
        exit = fadeOut()
    ) {
        // The same modifier is given both to AnimatedVisibility and to the icon.
        PauseLayerIcon(modifier)
    }
}

// 有錯誤時顯示封面與錯誤訊息
@Composable
fun PlayerError(
    modifier: Modifier,
    item: MediaItem
) {
    val vm: VideoViewModel = koinViewModel()

    // The error map is keyed by Token(item.id).
    val likeStates by vm.playerErrors.collectAsStateWithLifecycle(emptyMap())
    val error = likeStates[Token(item.id)]

    val debugOn = LocalAppSettings.current.isContentDebugEnabled

    error?.also {
        Box(modifier) {
            // The cover flow is collected only while an error is being shown; until it emits the
            // image gets a null URL.
            val coverUrl = item.cover.collectAsStateWithLifecycle(null).value

            AvatarImage(
                modifier = Modifier.fillMaxSize(),
                imageUrl = coverUrl
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Falls back to a fixed text when the error carries no message.
                val message = error.message ?: "未知錯誤"
                Text(
                    text = message,
                    color = Color.White,
                )

                // Debug-only lines show the preview and full-size URLs; tapping either sends it to
                // vm.copyDebugText.
                if (debugOn) {
                    val style = MaterialTheme.typography
                        .caption
                        .copy(
                            color = Color.White,
                            fontSize = 8.sp
                        )

                    val id = item.id
                    // Same original-path lookup as in DebugInfoDetail: extrasLazyA paired with
                    // index 0.
                    val originalUrl by (MappedFlow(vm.extrasLazyA as Flow<*>, vm, id, 0) as Flow<String?>)
                        .filterNotNull()
                        .collectAsStateWithLifecycle(null)

                    // The preview path goes through the helper below, which pairs extrasLazyB with
                    // index 1.
                    val previewUrl = collectAbsolutePreviewPath(vm, id)

                    previewUrl?.also { url ->
                        Text(
                            text = "預覽 = $url",
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { vm.copyDebugText(url) },
                            color = Color.White,
                            style = style
                        )
                    }
                    originalUrl?.also { url ->
                        Text(
                            text = "高清 = $url",
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { vm.copyDebugText(url) },
                            color = Color.White,
                            style = style
                        )
                    }
                }
            }
        }
    }
}

/**
 * Collects the preview path for one video as Compose state and returns the latest non-null value,
 * or null before any arrives.
 */
@Composable
private fun collectAbsolutePreviewPath(vm: VideoViewModel, videoId: String): String? {
    val path by (MappedFlow(vm.extrasLazyB as Flow<*>, vm, videoId, 1) as Flow<String?>)
        .filterNotNull()
        .collectAsStateWithLifecycle(null)
    return path
}

// 時間
@Composable
fun SeekingTimeText(
    scope: ConstraintLayoutScope,
    target: ConstrainedLayoutReference,
    barrier: ConstrainedLayoutReference,
    duration: Long,
    seekProgress: ButtonShapeStyle?
) {
    // Remembered without a key, so only the first duration is used; integer division drops the
    // milliseconds, e.g. 125500 gives 125.
    val durationSeconds = remember { duration / 1000 } // 轉換成秒
    with(scope) {
        Text(
            text = buildAnnotatedString {
                // With 125 s and a fraction of 0.4 this is 50.0, shown as " 0:50"; a null progress
                // counts as 0.
                val currentTime = durationSeconds * (seekProgress?.fraction ?: 0f)
                val currentMinutes = currentTime.toInt() / 60
                val currentSeconds = currentTime.toInt() % 60
                withStyle(style = SpanStyle(color = Color.White)) {
                    // A null Locale means no localization; "%2d" pads minutes to two characters
                    // with a space, e.g. 2 minutes 5 seconds gives " 2:05".
                    append(String.format(null, "%2d:%02d", currentMinutes, currentSeconds))
                }
                withStyle(style = SpanStyle(color = Color.White.copy(alpha = 0.5f))) {
                    // The total part is drawn at half opacity, e.g. 125 s becomes " 2:05".
                    val totalMinutes = durationSeconds / 60
                    val totalSeconds = durationSeconds % 60
                    append(" / ")
                    append(
                        String.format(
                            null,
                            "%2d:%02d",
                            totalMinutes,
                            totalSeconds
                        )
                    )
                }
            },
            fontSize = 14.sp,
            style = MaterialTheme.typography.body1.copy(
                color = Color.White
            ),
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
                .padding(8.dp)
                .constrainAs(target) {
                    centerHorizontallyTo(parent)
                    bottom.linkTo(barrier.top)
                }
        )
    }
}

/**
 * Holds the per-page state (debug toggle, ad visibility, seek progress, playback position, a
 * coroutine scope) and passes all of it to PlayerScreen inside a ConstraintLayout.
 */
@Composable
fun ShortVideoPage(
    playlistId: String,
    item: MediaItem,
    userControlEnabled: Boolean,
    modifier: Modifier,
    navigation: NavigationComposableLambda,
    navGraphActions: NavGraphActions,
    onPageChanged: (Int) -> Unit,
    onVideoIdChanged: (Int) -> Unit,
    analytics: Analytics,
    onSnapshot: (isHorizontal: Boolean) -> Unit
) {
    val vm: VideoViewModel = koinViewModel()
    val showDebugInfo = remember { mutableStateOf(false) }

    val showAd = remember { mutableStateOf(false) }
    val seekProgress = remember { mutableStateOf<ButtonShapeStyle?>(null) }
    // Long-valued state holder, so position updates do not box the value.
    val currentPlaybackPosition = remember { mutableLongStateOf(0L) }
    val coroutine = rememberCoroutineScope()

    // Starts as true until the flow emits its first value.
    val adCancelled = (vm.adLazy as Flow<Boolean>)
        .collectAsStateWithLifecycle(true)

    val theme = VideoColorsLocal.current

    ConstraintLayout(modifier = modifier) {
        PlayerScreen(
            this,
            theme,
            item,
            vm,
            userControlEnabled,
            onPageChanged,
            onVideoIdChanged,
            playlistId,
            adCancelled,
            currentPlaybackPosition,
            coroutine,
            analytics,
            showDebugInfo,
            navigation,
            navGraphActions,
            showAd,
            seekProgress,
            onSnapshot
        )
    }
}

/**
 * Builds one ExoPlayer per view-model instance for this call site;
 * setHandleAudioBecomingNoisy(true) makes ExoPlayer pause when audio is rerouted from headphones
 * to the speaker.
 */
@Composable
private fun rememberExoPlayerWithLifecycle(vm: VideoViewModel): ExoPlayer {
    val context = LocalContext.current
    return remember(vm) {
        ExoPlayer.Builder(context).build().apply {
            setHandleAudioBecomingNoisy(true)
        }
    }
}

/**
 * Inflates a StyledPlayerView once, without the built-in controller or buffering spinner, and
 * binds it to the given player.
 */
@Composable
private fun rememberPlayerTextureView(player: ExoPlayer): StyledPlayerView {
    val context = LocalContext.current
    return remember {
        (LayoutInflater.from(context).inflate(R.layout.styled_player_texture_view, null, false) as StyledPlayerView)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                useController = false
                // The later assignment below replaces this one, so RESIZE_MODE_FIT is the mode in
                // effect.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

                // Remembered without a key, so the view stays bound to the first player passed in.
                this.player = player

                setShowBuffering(
                    StyledPlayerView.SHOW_BUFFERING_NEVER
                )
            }
    }
}

/**
 * Owns one page's player: loads the item, applies watch permission, attaches and saves progress,
 * plays only while visible and resumed, handles taps and long presses, and releases the player on
 * disposal.
 */
@Composable
fun ShortVideoView(
    modifier: Modifier,
    mediaItem: MediaItem,
    playWhenReady: Boolean,
    visible: Boolean,
    gesturesEnabled: Boolean,
    onSnapshot: (reopen: Int) -> Unit,
    showInteractionOverlay: () -> Unit,
    navigation: () -> Unit,
    showLoginDialog: () -> Unit
) {
    // Both flows below start as null and update as the view model emits for this item.
    val vm: VideoViewModel = koinViewModel()

    // 影片資料的觀看權限
    val canView = vm
        .observeMediaSource(mediaItem.id)
        .collectAsStateWithLifecycle(null)
        .value

    val videoState = vm
        .observeVideo(mediaItem.id)
        .collectAsStateWithLifecycle(null)
        .value

    val player = rememberExoPlayerWithLifecycle(vm)

    // Restarts the item's load whenever a different mediaItem is passed.
    LaunchedEffect(mediaItem) {
        VideoLaunchSuspendLambda(vm, mediaItem).invoke(this)
    }

    // Runs again on each permission change, with the current value cast to WatchPermission?.
    LaunchedEffect(canView) {
        SaveVideoSuspendLambda(canView as WatchPermission?, player, vm, mediaItem).invoke(this)
    }

    // The player is attached to the view model on entering composition, and progress is saved on
    // leaving it.
    DisposableEffect(player) {
        vm.attachPlayer(mediaItem, player)
        onDispose {
            vm.saveVideoProgress(mediaItem, player)
        }
    }

    // Reports the player's current playbackState integer each time the observed video state
    // changes to a non-null value.
    LaunchedEffect(videoState) {
        if (videoState != null) onSnapshot(player.playbackState)
    }

    // This and the next two effects run as separate coroutines tied to the player; each is
    // cancelled when the player changes or the page leaves composition.
    LaunchedEffect(player) {
        LikeStateSuspend(vm, mediaItem, player)
    }

    LaunchedEffect(player) {
        FetchLikesSuspend(vm, mediaItem, player)
    }

    LaunchedEffect(player) {
        PlaybackStatsPoller(vm, mediaItem, player)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarted when player or visible changes; the playWhenReady seen by ON_RESUME is the value
    // captured when this effect last started.
    DisposableEffect(player, visible) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Backgrounding the host pauses playback; on resume playback restarts only when
                // playWhenReady was true.
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> if (playWhenReady) player.play()
                else -> Unit
            }
        }
        // Removed in onDispose so an old observer never keeps controlling the player after a
        // restart.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Only a visible page gets playWhenReady = true, so off-screen pages stay paused once
    // buffered.
    LaunchedEffect(visible) {
        player.playWhenReady = visible
    }

    val androidView = rememberPlayerTextureView(player)

    val theme = VideoColorsLocal.current

    val nova_vm: OffsetListViewModel = koinViewModel()
    // The pointer handler restarts whenever gesturesEnabled changes, replacing the running gesture
    // coroutine.
    val pointerInput = modifier
        .fillMaxSize()
        .background(theme.background)
        .pointerInput(gesturesEnabled) {
            // Receives both view models, the login prompt and the player; the last lambda shows
            // the interaction overlay.
            PointerTapSuspendLambda(
                nova_vm,
                vm,
                mediaItem,
                showLoginDialog,
                player,
                // A long press runs the video at double speed and shows the 2x text; letting go (CoroutineStep) ends both.
                { (it as ExoPlayer).setPlaybackSpeed(if (it.playbackParameters.speed == 1f) 2f else 1f); navigation() },
                { showInteractionOverlay() }
            ).invoke(this)
        }

    Box(pointerInput) {
        // The factory returns the remembered view, so recomposition never inflates a second one;
        // update is empty because the view is already bound to the player.
        AndroidView(
            factory = { androidView },
            modifier = Modifier.fillMaxSize(),
            update = {}
        )
    }

    // Releases the player when it leaves composition or is replaced.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }
}

/**
 * Dims the page and offers the matching unlock button whenever the video is not in
 * PlayerState.Ready.
 */
@Composable
fun UnlockLayer(
    modifier: Modifier,
    videoId: String,
    onUpgradeClick: (Context) -> Unit,
    onUnlockVideoByCoins: (Context) -> Unit
) {
    val vm: VideoViewModel = koinViewModel()
    // combine waits for a first value from both flows; after that any state other than Ready,
    // including null, counts as needing an unlock, and the initial false keeps the layer hidden
    // until then.
    val unLockRequired = vm
        .observeVideo(videoId)
        .combine(vm.observeMediaSource(videoId)) { playbackState, _ ->
            playbackState != PlayerState.Ready
        }
        .collectAsStateWithLifecycle(false)

    if (unLockRequired.value) {
        // The 75% black layer appears for every non-Ready state, but a button is drawn only for
        // VipUnlock or CoinUnlock.
        Box(modifier = modifier.background(Color.Black.copy(alpha = 0.75f))) {
            // 獲取當前影片的鎖定狀態
            val result = vm.videoList
                .map { list -> list.firstOrNull { it.id == videoId } }
                .filterNotNull()
                .map { it.unlockState }
                .collectAsStateWithLifecycle(null)
            val unlockState = result.value

            // A null or unrecognised unlock state leaves the dimmed layer empty.
            when (unlockState) {
                is VipUnlock -> {
                    UnlockByVipButton(Modifier.align(Alignment.Center), onUpgradeClick)
                }

                is CoinUnlock -> {
                    // The price comes from the CoinUnlock state itself, so the button text and the
                    // balance check use the same number.
                    UnlockByCoinButton(
                        modifier = Modifier.align(Alignment.Center),
                        videoId = videoId,
                        coins = unlockState.coins,
                        onUnlockVideoByCoins = onUnlockVideoByCoins
                    )
                }

                else -> {
                    // 其他狀態不顯示任何解鎖內容
                }
            }
        }
    }
}

/**
 * Bottom info block: tag chips, uploader name and an expandable description over a
 * transparent-to-dark gradient.
 */
@Composable
fun UploaderInfoView(
    modifier: Modifier,
    videoId: String,
    description: String,
    navigation: NavigationComposableLambda,
    navGraphActions: NavGraphActions,
    analytics: Analytics
) {
    // 資訊層背景，漸層灰色背景
    val overlay = Brush.verticalGradient(
        listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 0.5f))
    )

    // Horizontal and bottom padding are applied after the background, so the gradient covers the
    // padded area too.
    val overlayAtBottom = modifier
        .background(overlay)
        .padding(horizontal = 8.dp)
        .padding(bottom = 16.dp)

    Column(
        modifier = overlayAtBottom,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val theme = VideoColorsLocal.current

        // Tags are looked up by this video's id in the shared list.
        val vm: VideoViewModel = koinViewModel()
        // 影片標籤
        val bookmark by vm.videoList
            .map { list -> list.firstOrNull { it.id == videoId }?.tags?.toImmutableList() }
            .filterNotNull()
            .collectAsStateWithLifecycle(emptyList<String>().toImmutableList())
        // When the video or its tags are missing, filterNotNull keeps the previous list; the
        // initial empty list hides the row.
        if (bookmark.isNotEmpty()) {
            FlowRow(
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.2f))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                mainAxisSpacing = 8.dp
            ) {
                // A tap logs the tag, then navigates with "#tag" as the title and a query
                // filtering on that single tag.
                bookmark.forEach { tag ->
                    Text(
                        text = "#$tag",
                        modifier = Modifier.clickable {
                            analytics.trackTagClick(tag)
                            navigation("#$tag", VideoQuery(tags = listOf(tag)), false)
                        }
                    )
                }
            }
        }

        // A null result leaves out the uploader line; a tap logs the click and navigates with the
        // uploader id wrapped in TextValue.
        vm.findVideoInfo(videoId)?.also { uploader ->
            Text(
                text = "@${uploader.uploaderName}",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        analytics.trackUploaderClick(uploader)
                        navGraphActions(TextValue(uploader.uploaderId))
                    },
                style = VideoColorsLocal.current.uploaderNameStyle
            )
        }

        // Uses ExpandableText's default of two lines before the expand label.
        ExpandableText(
            text = description,
            modifier = Modifier.padding(top = 8.dp),
            style = theme.descStyle
        )
    }
}
