/*
 * Draws a paged novel reader in Jetpack Compose around one NovelViewModel2 from Koin, whose flows
 * supply chapter text, laid-out pages, neighbouring chapters, brightness, font size and reading
 * mode; each composable collects them with lifecycle awareness. readNovelScreen owns the page-view
 * state, forwards lifecycle events, reapplies brightness and turns page changes into chapter
 * switches and saved reading positions. horizontalNovelChapterText measures its area, has the view
 * model paginate the text and draws each page in PTQBookPageView, with an extra slot before and
 * after for neighbouring chapters. The bottom bar, progress panel and settings panel stack under
 * the pages and report taps through callbacks or view-model calls. Chapter switching and position
 * saving only run once pagination reports isPageReady.
 */
@file:JvmName("ReadNovelScreenKt")

package novel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import app.comic2.SaveResultLogger
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.launch
import app.ui.component.clickable as noRippleClickable
import app.actions.ChapterInfo2 as Chapter
import app.actions.ChapterInfo
import app.actions.ChapterInfo2
import app.actions.NovelInfo
import app.actions.ReadingPosition
import app.ui.component.LocalIsDebug
import common.ChapterSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import novel.R.drawable as NovelIcons
import novel.theme.NovelScreenTheme.LocalNovelScreenThemeData
import novel.theme.NovelScreenTheme
import novel.theme.inactiveBorderColor
import novel.theme.nightSwatchColor
import novel.theme.settingPanelColor
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ptq.mpga.ptqbookpageview.widget.PTQBookPageView
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewConfig
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState
import ptq.mpga.ptqbookpageview.widget.rememberPTQBookPageViewConfig
import ptq.mpga.ptqbookpageview.widget.rememberPTQBookPageViewState
import state.ErrorState
import app.auth.showStyledToast

val logger by NovaLogger()

/**
 * Builds the whole reader for one chapter. The four arguments reach Koin through parametersOf when
 * it creates NovelViewModel2, and the screen then reads everything from that view model's flows.
 * onTurnBack is called when the reader lands on the slot before the chapter's pages while a
 * previous chapter exists. onChapterChange is called when the reader lands on the slot after them
 * while a next chapter exists, or when a chapter is tapped in the sheet. The title tap calls
 * onBackIconClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun readNovelScreen(
    novelName: String,
    chapterCover: String,
    isFavorite: Boolean,
    isInsetAware: Boolean,
    onChapterChange: (String, Chapter) -> Unit,
    onTurnBack: (String, Chapter) -> Unit, // the turn back past the first page, to the previous chapter at its end
    onBackIconClick: () -> Unit
) {
    val context = LocalContext.current
    val themeData = LocalNovelScreenThemeData.current
    val viewModel = koinViewModel<NovelViewModel2>(
        parameters = { parametersOf(novelName, chapterCover, isFavorite, isInsetAware) }
    )
    // optionsState.value is cast to a Flow of nullable Float; -1f is only the value shown before
    // the flow first emits, and the same start value is used for brightness and windowBrightness
    // below.
    val savedBrightness by (viewModel.optionsState.value as Flow<Float?>).collectAsStateWithLifecycle(-1f)
    val brightness by viewModel.brightness.collectAsStateWithLifecycle(-1f)
    val windowBrightness by viewModel.windowBrightness.collectAsStateWithLifecycle(-1f)
    // The effect below is keyed on the current owner, so a new owner disposes the old registration
    // and adds the observer again.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value) {
        // Every lifecycle event is forwarded to the view model together with the context, which it
        // needs for window-level work.
        val observer = LifecycleEventObserver { _, event ->
            viewModel.onLifecycleEvent(context, event)
        }
        lifecycleOwner.value.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.value.lifecycle.removeObserver(observer)
        }
    }
    // Reruns only when brightness or windowBrightness changes; savedBrightness is read at launch
    // but is not a key, so a change to it alone does not reapply anything.
    LaunchedEffect(brightness, windowBrightness) {
        viewModel.applyBrightness(context, brightness, windowBrightness, savedBrightness)
    }
    // Keyed on the view-model instance, so loadChapter runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadChapter()
    }
    val novelDetail by (viewModel.novelState.value as Flow<NovelInfo?>).collectAsStateWithLifecycle(null)
    val chapters by (viewModel.chapterListState.value as Flow<List<ChapterInfo2>>).collectAsStateWithLifecycle(emptyList())
    val currentChapter by viewModel.currentChapter.collectAsStateWithLifecycle(null)
    val isDarkMode by (viewModel.displayState.value as Flow<Boolean>).collectAsStateWithLifecycle(false)
    val isToolbarVisible by viewModel.isToolbarVisible.collectAsStateWithLifecycle(true)
    val isSettingVisible by viewModel.secondaryToggleState.collectAsStateWithLifecycle(false)
    val isBrowsingProgress by viewModel.primaryToggleState.collectAsStateWithLifecycle(false)
    // The chapter sheet, which the bar's 目录 shows and hides (ToggleBottomSheet, as ReadNovelContent's bar does).
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // A novel detail that has not arrived yet counts as not collected.
    val isCollected = novelDetail?.isFavorite ?: false
    val coroutineScope = rememberCoroutineScope()
    val isPageReady by viewModel.isPageReady.collectAsStateWithLifecycle(false)
    val pages by viewModel.pages.collectAsStateWithLifecycle(emptyList())
    val previousChapter by viewModel.previousChapter.collectAsStateWithLifecycle(null)
    val nextChapter by viewModel.nextChapter.collectAsStateWithLifecycle(null)
    // The neighbouring chapters each take one extra page around the current chapter
    val previousCount = if (previousChapter != null) 1 else 0
    val nextCount = if (nextChapter != null) 1 else 0
    // Each neighbouring chapter adds one slot around the pages. For example, 10 pages with both
    // neighbours gives 12 slots, and with only a next chapter it gives 11. With no pages yet the
    // count is 1, so the page view always has something to draw.
    val pageCount = if (pages.isNotEmpty()) pages.size + previousCount + nextCount else 1
    // The pager starts at slot 0; the restore or initial-scroll effects then move it.
    val pageState = rememberPTQBookPageViewState(pageCount, 0)
    // When the slot count changes, the state is rebuilt with the new count while keeping the
    // current index, so a relayout does not jump back to the first slot.
    LaunchedEffect(pageCount) {
        pageState.value = PTQBookPageViewState(pageCount, pageState.value.currentPage)
    }
    val hasPrevious = previousCount != 0
    val hasNext = nextCount != 0
    // Continue reading (the route's recoverLastReadPosition, which ReadNovelScreen passes as isFavorite): once the
    // saved chapter's pages are laid out, the pager moves to the page that holds the saved position (its toast only
    // in debug mode), in place of the first page.
    val savedPosition by (viewModel.chapterProgressState.value as Flow<ReadingPosition?>).collectAsStateWithLifecycle(null)
    // A saved position is used only when isFavorite is true and it belongs to the chapter being
    // shown. Otherwise restoreFrom is null and the pager starts the usual way.
    val restoreFrom = savedPosition?.takeIf { isFavorite && it.chapterId == currentChapter?.id }
    val isDebug = LocalIsDebug.current.isDebug
    // This effect stays in composition only while pages are not ready and a position is to be
    // restored. It is keyed on pages, so each new page list restarts the suspend block built by
    // RestorePositionEffect.
    if (!isPageReady && restoreFrom != null) {
        LaunchedEffect(pages, block = RestorePositionEffect(pages, isDebug, context, restoreFrom, hasPrevious, viewModel, pageState, null) as suspend CoroutineScope.() -> Unit)
    }
    // Both effects below exist only after pagination is done, so neither a chapter switch nor a
    // position save fires while pages are still being laid out.
    if (isPageReady) {
        // Keyed on the whole state object, so this runs after every replacement of
        // pageState.value. For example, with both neighbours and 10 pages (12 slots), slot 0 calls
        // onTurnBack with the previous chapter and slot 11 calls onChapterChange with the next
        // one. Slots 1 to 10 do nothing, and a null current page stops the block early.
        LaunchedEffect(pageState.value) {
            val page = pageState.value.currentPage ?: return@LaunchedEffect
            if (hasPrevious && page == 0) {
                previousChapter?.let { onTurnBack(novelName, it) }
            } else if (hasNext && page == pageState.value.pageCount - 1) {
                nextChapter?.let { onChapterChange(novelName, it) }
            }
        }
        // Keyed on the page number only, so a change that only alters the slot count does not save
        // again. The raw page-view index is passed with hasPrevious because that index counts the
        // previous chapter's slot first.
        LaunchedEffect(pageState.value.currentPage) {
            viewModel.onPageChanged(pageState.value.currentPage, hasPrevious)
            // the page read is the novel's last reading position (continue reading opens it)
            viewModel.saveReadingPosition(SaveResultLogger(1, isDebug, context))
        }
    }
    // Everything below is drawn inside NovelScreenTheme, which also provides the
    // LocalNovelScreenThemeData that the bar and the page view read.
    NovelScreenTheme(false, Color.Black) {
        // The novel's chapters in the sheet (the chapter sheet of the novel's detail); a tap opens that chapter.
        ModalBottomSheetLayout(
            sheetContent = {
                ChapterSheetContent(chapters, currentChapter?.id, sheetState, { _, id, _, _ ->
                    chapters.firstOrNull { it.id == id }?.let { onChapterChange(novelName, it) }
                }, novelName, 1)(this)
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        ) {
        // The pages and any open panel each take weight 1f, so they share the height left under
        // the title and above the bar. One open panel takes half of it, and both panels open split
        // it three ways.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The title is shown only together with the bars, and tapping it calls
            // onBackIconClick.
            if (isToolbarVisible) {
                Text(
                    text = novelName,
                    style = titleTextStyle,
                    modifier = Modifier.clickable { onBackIconClick() }
                )
            }
            // The chapter's pages, turned in the page view; a restored reading starts at restoreFrom's page.
            horizontalNovelChapterText(
                modifier = Modifier.weight(1f),
                pageState = pageState.value,
                chapterCover = restoreFrom,
                scrollToLast = isInsetAware, // the route's returnPrevScrollToEnd, as ReadNovelScreen passes it
                onContentClick = viewModel::toggleToolbar, // a tap on the page shows or hides the bars
                onPageChange = { page -> pageState.value = PTQBookPageViewState(pageState.value.pageCount, page) },
            )
            // The settings' panel (font size, brightness, reading mode) over the bar, opened by its 設定.
            // The progress panel (进度): the chapter's pages on a 1-based slider and a page back or on, as
            // ReadNovelContent's; the page view's index counts the previous chapter's slot first.
            val pageIndex = (pageState.value.currentPage ?: 0) - previousCount
            // The slider works 1-based on this chapter's pages alone. For example, with a previous
            // chapter, slot 3 gives pageIndex 2 and the slider shows 3. Sliding to 5 sets the slot
            // to 5 - 1 + 1 = 5. Back is enabled when pageIndex > 0 and forward when it is below
            // pages.size - 1. The back and forward buttons run coroutines built by
            // LaunchCoroutineLambda on the same page state, and dismissing resets the toggles.
            if (isBrowsingProgress) progressPanel(
                Modifier.weight(1f), pages.size, pageIndex, pageIndex > 0, pageIndex < pages.size - 1,
                { value -> pageState.value = pageState.value.copy(currentPage = value - 1 + previousCount) },
                LaunchCoroutineLambda(coroutineScope, pageState, 0), LaunchCoroutineLambda(coroutineScope, pageState, 1),
                viewModel::resetToggles
            )
            // Tapping the dimmed area around the settings panel also calls resetToggles.
            if (isSettingVisible) settingPanel(Modifier.weight(1f), viewModel::resetToggles)
            // The chapter sheet is toggled inside a coroutine because the block built by
            // ToggleBottomSheet runs as suspend code in the screen's scope.
            if (isToolbarVisible) {
                bottomBar(
                    isFavorite = isCollected,
                    isBrowsingProgress = isBrowsingProgress,
                    isSetting = isSettingVisible,
                    onMenuIconClick = { coroutineScope.launch { ToggleBottomSheet(sheetState)() } },
                    onBrowsingProgressClick = viewModel::toggleProgress,
                    onSettingClick = { viewModel.onSettingClick(context) },
                    onFavoriteIconClick = {
                        coroutineScope.launch {
                            // The favourite toggle runs in the screen's scope, and its result
                            // callback ignores both values, so the bar only changes through
                            // novelDetail's isFavorite.
                            ToggleFavoriteCoroutine(viewModel) { _, _ -> }()
                        }
                    }
                )
            }
        }
        }
    }
}

/**
 * Also serves as the text style before the view model's textStyle flow emits, and its 20sp size is
 * the font size that fontSizeRow shows before readerState emits.
 */
internal val titleTextStyle = TextStyle(
    color = Color(0xFFFFFFFF),
    fontSize = 20.sp,
    fontWeight = FontWeight.W400,
    letterSpacing = 0.25.sp
)

/**
 * Small white caption text. The page view uses it as placeholder content showing the package name
 * when a slot has neither page text nor next-chapter text.
 */
@Composable
fun debugText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.caption.copy(
            color = Color.White
        )
    )
}


/**
 * Four equally weighted items in a black row. navigationBarsPadding comes before height, so the
 * black background extends under the navigation bar inset and the 93dp applies above it. The empty
 * noRippleClickable makes the bar's own background take taps. Progress and settings are tinted
 * primary while their panel is open, and favourite switches label, icon and tint from the theme
 * data.
 */
@Composable
fun bottomBar(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    isBrowsingProgress: Boolean,
    isSetting: Boolean,
    onMenuIconClick: () -> Unit,
    onBrowsingProgressClick: () -> Unit,
    onSettingClick: () -> Unit,
    onFavoriteIconClick: () -> Unit
) {
    val themeData = LocalNovelScreenThemeData.current
    Row(
        modifier = Modifier
            .background(Color.Black)
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(93.dp)
            .noRippleClickable {}
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // 目录按钮
        bottomItem(
            modifier = Modifier
                .weight(1f)
                .clickable { onMenuIconClick() },
            text = "目录",
            icon = NovelIcons.ic_menu
        )

        // 进度按钮
        bottomItem(
            modifier = Modifier
                .weight(1f)
                .clickable { onBrowsingProgressClick() },
            text = "进度",
            icon = NovelIcons.ic_progress,
            tint = if (isBrowsingProgress) MaterialTheme.colors.primary else Color.Unspecified
        )
        // 设置按钮
        bottomItem(
            modifier = Modifier
                .weight(1f)
                .clickable { onSettingClick() },
            text = "设置",
            icon = NovelIcons.ic_novel_setting,
            tint = if (isSetting) MaterialTheme.colors.primary else Color.Unspecified,
        )
        // 收藏按钮
        bottomItem(
            modifier = Modifier
                .weight(1f)
                .clickable { onFavoriteIconClick() },
            text = if (isFavorite) "已收藏" else "收藏",
            icon = if (isFavorite) themeData.favoriteFilledIcon else themeData.favoriteOutlineIcon,
            tint = if(isFavorite) themeData.favoriteActiveTint else Color.White
        )
    }
}

/**
 * Stacks a 32dp icon box, a 10dp gap and a 14sp white label. The label doubles as the icon's
 * content description, and an unspecified tint leaves the drawable's own colours.
 */
@Composable
fun bottomItem(
    modifier: Modifier,
    text: String,
    icon: Int,
    isDarkPalette: Boolean = true,
    tint: Color = Color.Unspecified
) {
    Column(
        modifier = modifier.alpha(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(icon),
                contentDescription = text,
                tint = tint
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = text,
            fontSize = 14.sp,
            color = Color.White
        )
    }
}


/**
 * Draws the chapter's pages. It takes the NovelViewModel2 through koinViewModel() with no
 * parameters and relies on getting the instance that readNovelScreen created. The data loop runs
 * as follows: the page box reports its size, paginate turns content, style and size into the pages
 * flow, and the page view draws pages from that flow. Turns come back through onPageChange, and
 * taps on the content call onContentClick.
 */
@Composable
fun horizontalNovelChapterText(
    modifier: Modifier,
    pageState: PTQBookPageViewState,
    chapterCover: ReadingPosition?,
    scrollToLast: Boolean,
    onContentClick: () -> Unit,
    onPageChange: (Int) -> Unit
) {
    val context = LocalContext.current
    val themeData = LocalNovelScreenThemeData.current
    // Each page is padded below the status bar. onSizeChanged comes after that padding, so the
    // size given to paginate excludes it.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    Box(
        modifier = modifier
    ) {
        val viewModel = koinViewModel<NovelViewModel2>()
        val progress by viewModel.loadProgress.collectAsStateWithLifecycle(null)
        val chapterContent by viewModel.chapterContent.collectAsStateWithLifecycle("")
        // A chapter that can't be had (its key refused: not bought) shows why, as the comic reader shows its errors.
        LaunchedEffect(chapterContent) { (chapterContent as? ErrorState)?.let { context.showStyledToast(it.error.toString()) } }
        val textStyle by viewModel.textStyle.collectAsStateWithLifecycle(titleTextStyle)
        val isDarkMode by (viewModel.displayState.value as Flow<Boolean>).collectAsStateWithLifecycle(themeData.isDarkReadingMode)
        // Starts as IntSize.Zero, so the first paginate call happens before any real size is known
        // and runs again once the box is measured.
        var containerSize by remember { mutableStateOf(IntSize.Zero) }
        val textMeasurer = rememberTextMeasurer()
        // Repaginates whenever the area, the text or the style changes; for example, a font-size
        // change produces a new textStyle and a new page list.
        LaunchedEffect(containerSize, chapterContent, textStyle) {
            viewModel.paginate(textMeasurer, chapterContent, textStyle, containerSize)
        }
        val pages by viewModel.pages.collectAsStateWithLifecycle(emptyList())
        val previousChapter by viewModel.previousChapter.collectAsStateWithLifecycle(null)
        val nextChapter by viewModel.nextChapter.collectAsStateWithLifecycle(null)
        val hasPrevious = previousChapter != null
        val hasNext = nextChapter != null
        // Kept as a State rather than delegated, and read through .value in the initial-scroll
        // check below.
        val isPageReady = viewModel.isPageReady.collectAsStateWithLifecycle(false)
        val pageConfig = rememberPTQBookPageViewConfig()
        // The config is rebuilt when the reading mode flips, drawing white when dark and black
        // when light.
        LaunchedEffect(isDarkMode) {
            pageConfig.value = PTQBookPageViewConfig(25, 50, if (isDarkMode) Color.White else Color.Black, false)
        }
        PTQBookPageView(
            Modifier.fillMaxSize(),
            pageConfig.value,
            pageState,
            { turned -> turned.currentPage?.let(onPageChange) },
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarTop)
                    .onSizeChanged { containerSize = it }
                    .noRippleClickable { onContentClick() }
            ) {
                // The slot is mapped to a page index. With a previous chapter, slot 0 asks for
                // index -1 and gets null, and slot k shows pages[k - 1]. With 10 pages plus both
                // neighbours, slots 1 to 10 show pages 0 to 9 and slot 11 gets null. Without a
                // previous chapter, slot k shows pages[k].
                val pageText = pages.getOrNull(if (hasPrevious) page - 1 else page)
                when {
                    pageText != null -> Text(
                        text = pageText.toString(),
                        style = textStyle,
                        color = if (isDarkMode) Color.White else Color.Black
                    )
                    // A slot with no page text shows the next chapter's text form, and tapping it
                    // reports the same page again through onPageChange.
                    hasNext && nextChapter != null -> Text(
                        text = nextChapter.toString(),
                        style = textStyle,
                        modifier = Modifier.clickable { onPageChange(page) }
                    )
                    else -> debugText(text = context.packageName)
                }
            }
        }
        // The load bar is shown only while the fraction is below 1; a null progress shows nothing.
        progress?.let { current ->
            if (current.fraction < 1f) {
                LinearProgressIndicator(current.fraction, modifier = Modifier.fillMaxWidth())
            }
        }
        // Sets the starting page once the first pages arrive (InitialScrollEffect): the first page, past the previous
        // chapter's slot when there is one, or the last page with scrollToLast. After onPagesLaidOut, isPageReady turns
        // true and this effect leaves composition, so it does not run again.
        if (!isPageReady.value && chapterCover == null) {
            // This runs only when there is no position to restore, so it and RestorePositionEffect
            // in readNovelScreen never both set the starting page.
            LaunchedEffect(pages, block = InitialScrollEffect(pages, scrollToLast, hasPrevious, onPageChange, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/**
 * A dimmed panel with a 1-based page slider between back and forward buttons. The slider moves a
 * local target, and onSlide receives it only when the drag ends. The page label shows only while
 * dragging. Tapping the dimmed area calls onDismiss.
 */
@Composable
fun progressPanel(
    modifier: Modifier,
    pageCount: Int,
    currentPageIndex: Int,
    showPrevious: Boolean,
    showNext: Boolean,
    onSlide: (Int) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on currentPageIndex, so a page change from elsewhere resets the target. For example,
    // index 4 gives 5.0.
    var pageTargetIndex by remember(currentPageIndex) {
        mutableFloatStateOf(currentPageIndex + 1f)
    }
    // Turned on by a drag and off when the drag ends, so the page label shows only while dragging.
    var canShowWords by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier
            .background(Color(0x99000000))
            .noRippleClickable { onDismiss() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility(visible = canShowWords) {
            Text("${pageTargetIndex.toInt()}/$pageCount", color = Color.White)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The empty noRippleClickable keeps taps on the control bar from reaching the dimmed
        // column's onDismiss.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .noRippleClickable {}
                .background(Color(0xFF121317)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Disabled and drawn at half alpha when there is no earlier page; the icon and text
            // also fade their own colour.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable(enabled = showPrevious) { onPrevious() }
                    .alpha(if (showPrevious) 1f else 0.5f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.size(32.dp)) {
                    Icon(
                        painter = painterResource(NovelIcons.ic_previous),
                        contentDescription = "上一頁",
                        modifier = Modifier.align(Alignment.Center),
                        tint = if (showPrevious) Color.White else Color.White.copy(alpha = 0.5f)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "上一頁",
                    color = if (!showPrevious) Color.White.copy(alpha = 0.5f) else Color.White,
                    fontSize = 14.sp
                )
            }
            // The range and steps give one stop per page. For example, 10 pages give 1..10 with 8
            // steps, which is 10 positions. With 0 or 1 page the range is 1..1 with no steps.
            // toInt truncates the released value before onSlide.
            Slider(
                modifier = Modifier.weight(1f),
                value = pageTargetIndex,
                onValueChange = {
                    canShowWords = true
                    pageTargetIndex = it
                },
                valueRange = 1f..pageCount.coerceAtLeast(1).toFloat(),
                steps = (pageCount - 2).coerceAtLeast(0),
                onValueChangeFinished = {
                    canShowWords = false
                    onSlide(pageTargetIndex.toInt())
                },
                colors = SliderDefaults.colors(
                    activeTickColor = MaterialTheme.colors.primary,
                    inactiveTrackColor = MaterialTheme.colors.primary
                )
            )
            // Mirrors the back button: disabled and faded when there is no later page.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable(enabled = showNext) { onNext() }
                    .alpha(if (showNext) 1f else 0.5f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "下一頁",
                    color = if (showNext) Color.White else Color.White.copy(alpha = 0.5f),
                    fontSize = 14.sp

                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.size(32.dp)) {
                    Icon(
                        painter = painterResource(NovelIcons.ic_next),
                        contentDescription = "下一頁",
                        modifier = Modifier.align(Alignment.Center),
                        tint = if (showNext) Color.White else Color.White.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }


}

/**
 * A dimmed area over a settings block holding the brightness, font-size and reading-mode rows.
 * Tapping the dimmed area calls onSettingClick, which readNovelScreen passes as resetToggles.
 */
@Composable
fun settingPanel(
    modifier: Modifier, onSettingClick: () -> Unit
) {
    Column(
        modifier = modifier
            .background(Color(0x99000000))
            .noRippleClickable {
                onSettingClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The empty noRippleClickable keeps taps on the settings block itself from closing the
        // panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {}
                .background(settingPanelColor)
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(
                10.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            brightnessRow()
            fontSizeRow()
            readingModeRow()
        }
    }
}

/**
 * A brightness slider whose range is read from the platform's screen-brightness setting minimum
 * and maximum integers, looked up by name in the android package. setBrightness gets every drag
 * value, and saveBrightness gets the collected brightness when the drag ends. Before the flow
 * emits, the slider shows 1f.
 */
@Composable
fun brightnessRow(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<NovelViewModel2>()
    val brightness by viewModel.brightness.collectAsStateWithLifecycle(1f)

    val maxBrightness = context.resources.getInteger(
        context.resources.getIdentifier(
            "config_screenBrightnessSettingMaximum",
            "integer",
            "android"
        )
    ).toFloat()
    val minBrightness = context.resources.getInteger(
        context.resources.getIdentifier(
            "config_screenBrightnessSettingMinimum",
            "integer",
            "android"
        )
    ).toFloat()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(NovelIcons.ic_sunny),
            contentDescription = "亮度",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "亮度",
            style = MaterialTheme.typography.body2.copy(color = Color.White, fontWeight = FontWeight.W700)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Slider(
            value = brightness,
            onValueChange = {
                viewModel.setBrightness(it)
            },
            valueRange = minBrightness..maxBrightness,
            onValueChangeFinished = {
                viewModel.saveBrightness(brightness)
            },
            colors = SliderDefaults.colors(
                activeTickColor = MaterialTheme.colors.primary,
                inactiveTrackColor = MaterialTheme.colors.primary
            )
        )
    }
}

/**
 * Shows the font size from readerState, cast to a Flow of Int, and defaults to 20 from
 * titleTextStyle. Plus and minus call setFontSize with the shown value plus or minus one; for
 * example, 20 becomes 21 or 19.
 */
@Composable
fun fontSizeRow(
    modifier: Modifier = Modifier
) {
    val viewModel = koinViewModel<NovelViewModel2>()
    val textStyle by (viewModel.readerState.value as Flow<Int>).collectAsStateWithLifecycle(titleTextStyle.fontSize.value.toInt())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(NovelIcons.ic_font),
            contentDescription = "字號",
            modifier = Modifier.size(24.dp),
            tint = Color.White

        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "字號",
            style = MaterialTheme.typography.body2.copy(color = Color.White, fontWeight = FontWeight.W700)
        )
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(NovelIcons.ic_add),
            contentDescription = "增加",
            modifier = Modifier
                .size(32.dp)
                .clickable {
                    viewModel.setFontSize(textStyle + 1)
                }
                .padding(4.dp),
            tint = Color.White
        )
        Spacer(Modifier.width(32.dp))
        Text(
            text = textStyle.toString(),
            style = MaterialTheme.typography.body2.copy(color = Color.White, fontWeight = FontWeight.W700)
        )
        Spacer(Modifier.width(32.dp))
        Icon(
            painter = painterResource(NovelIcons.ic_reduce),
            contentDescription = "減少",
            modifier = Modifier
                .size(32.dp)
                .clickable {
                    viewModel.setFontSize(textStyle - 1)
                }
                .padding(4.dp),
            tint = Color.White
        )
    }
}


/**
 * Two swatches, a night one and a white one. The swatch matching the current mode gets the primary
 * border and the other gets inactiveBorderColor. A tap launches setReadingMode(true) for the night
 * swatch or false for the white one in this row's coroutine scope. The mode defaults to true here
 * before displayState emits.
 */
@Composable
fun readingModeRow(
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    val viewModel = koinViewModel<NovelViewModel2>()
    val isDarkMode by (viewModel.displayState.value as Flow<Boolean>).collectAsStateWithLifecycle(true)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(NovelIcons.ic_read),
            contentDescription = "閱讀模式",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "閱讀模式",
            style = MaterialTheme.typography.body2.copy(color = Color.White, fontWeight = FontWeight.W700)
        )
        Spacer(Modifier.weight(1f))
        // Both colours are read once and shared by the two swatches, which swap them according to
        // isDarkMode.
        val primary = MaterialTheme.colors.primary
        val border = inactiveBorderColor

        // The padding sits between the border and the background, so the swatch colour fills a 2dp
        // inset inside the 4dp-rounded border.
        Box(
            modifier = Modifier
                .size(40.dp, 24.dp)
                .border(
                    width = 1.dp,
                    color = if (isDarkMode) primary else border,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(2.dp)
                .background(
                    color = nightSwatchColor,
                    shape = RoundedCornerShape(2.dp)
                )
                .clickable {
                    coroutineScope.launch {
                        viewModel.setReadingMode(true)
                    }
                }
        )
        Spacer(modifier = Modifier.width(32.dp))
        Box(
            modifier = Modifier
                .size(40.dp, 24.dp)
                .border(
                    width = 1.dp,
                    color = if (isDarkMode) border else primary,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(2.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(2.dp)
                )
                .clickable {
                    coroutineScope.launch {
                        viewModel.setReadingMode(false)
                    }
                }
        )
    }
}


private val fontSizeRange = 16..24
private val darkSurfaceColor = Color(0xFF112222)
private val lightSurfaceColor = Color(0xFFEADCC8)
