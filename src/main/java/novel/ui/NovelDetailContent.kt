/*
 * Renders the novel detail screen: a scrolling column of novel info, chapter entry points and tags
 * sits beneath a top bar drawn over it in the same Box. The class is built once with all screen
 * state and callbacks, then called as a composable with window insets. The top bar writes its
 * measured height into topBarHeightPx, and the column reads that back together with scrollValue to
 * size a trailing spacer. State therefore flows from layout back into the next composition.
 */
package novel.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chapter.OpenChapterAction
import app.debug.LocalDebugSettings
import app.navigation.NavigationAction
import app.routing.Router
import app.wallet.MultiActionTask
import app.ui.component.LocalScreenModifiers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import novel.component.ChapterListRow
import novel.component.chapterTitleRow
import app.actions.ChapterInfo2 as ChapterInfo
import actions.ActionCallback
import novel.model.NovelDetail
import novel.model.NovelInfo
import novel.theme.LocalNovelScreenTheme
import novel.theme.NovelScreenThemeData

/**
 * Every input the screen needs is a constructor property, so invoke only takes insets; the
 * MutableState fields are shared with the caller and are written here during composition and
 * layout.
 */
@OptIn(ExperimentalMaterialApi::class)
class NovelDetailContent(
    val scrollConnection: OffsetNestedScrollConnection,
    val theme: NovelScreenThemeData,
    val scrollState: ScrollState,
    val viewModel: NovelViewModel,
    val topBarAlpha: State<Float>,
    val onBookmarkClick: () -> Unit,
    val novelInfo: NovelInfo?,
    val novelTitle: String?,
    val chapters: List<ChapterInfo>,
    val chapterSource: String?,
    val tags: List<String>,
    val coroutineScope: CoroutineScope,
    val modalSheetState: ModalBottomSheetState,
    val navigator: ActionCallback,
    val novelId: String,
    val router: Router,
    val novelDetail: NovelDetail?,
    val scrollValue: State<Int>,
    val topBarHeightPx: MutableState<Int>,
    val showSpacer: MutableState<Boolean>,
    val spacerHeight: MutableState<Dp>
) {
    /**
     * Draws the screen for the given insets; it must run in a composable context because it reads
     * composition locals and remembers a coroutine scope.
     */
    @Composable
    operator fun invoke(insets: PaddingValues) {
                        // 主要內容 - 作為背景
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .nestedScroll(scrollConnection)
                        ) {

                            // Insets are applied as padding before background and scroll, so the
                            // scrolling area starts inside the system bars, and its scroll deltas
                            // pass through scrollConnection on the enclosing Box.
                            Column(
                                modifier = Modifier
                                    .padding(insets)
                                    .background(theme.background)
                                    .fillMaxSize()
                                    .verticalScroll(scrollState),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // 小說信息部分
                                NovelInfoSection(
                                    modifier = null,
                                    novelInfo = novelInfo,
                                    title = novelTitle
                                )

                                Spacer(modifier = Modifier.height(20.dp))
                                // The chapter header, list and their spacing appear only when
                                // there is at least one chapter, so firstOrNull in the label below
                                // always finds an entry.
                                if (chapters.isNotEmpty()) {
                                    // The tap launches show() in the outer coroutineScope because
                                    // showing the bottom sheet is a suspending call that runs
                                    // while it animates.
                                    chapterTitleRow(
                                        modifier = null,
                                        chapterTitle = novelInfo?.title ?: "",
                                        nextChapterTitle = "更新到${chapters.firstOrNull()?.title ?: ""}",
                                        onClick = {
                                            coroutineScope.launch {
                                                modalSheetState.show()
                                            }
                                        }
                                    )
                                    Spacer(modifier = Modifier.height(20.dp))
                                    // The list needs a non-null chapterSource; without one only
                                    // the header and spacing are shown.
                                    if (chapterSource != null) {
                                        // This scope belongs to this branch's composition and is
                                        // cancelled when the list leaves composition, so
                                        // coroutines started through OpenChapterAction end with
                                        // it.
                                        val chapterScope = rememberCoroutineScope()
                                        ChapterListRow(
                                            modifier = null,
                                            chapters = chapters,
                                            onItemClick = OpenChapterAction(chapters, chapterScope, viewModel, navigator, novelId)
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(36.dp))
                                }

                                // 類別標籤行
                                if (tags.isNotEmpty() && novelTitle != null) {
                                    // Rendered only when there are tags and a title; the row gets
                                    // the shared content modifier, spacing of 8 dp, and a
                                    // navigation action and a task built from router and
                                    // novelDetail.
                                    tagsRow(
                                        LocalScreenModifiers.current.contentModifier,
                                        null,
                                        tags,
                                        novelTitle,
                                        0,
                                        8.dp,
                                        8.dp,
                                        NavigationAction(router, 25),
                                        MultiActionTask(26, novelDetail, router)
                                    )
                                }


                                // 空白部分，允許看到 TopBar
                                // 只有在 topBarHeightPx 有效時才渲染 Spacer
                                if (scrollValue.value < topBarHeightPx.value && scrollValue.value != 0 && topBarHeightPx.value != 0) {
                                    // Reached only while the scroll lies strictly between zero and
                                    // the measured bar height; the bar height stays 0 until the
                                    // first layout reports it, so the first composition skips this
                                    // branch.
                                    showSpacer.value = true
                                    with(LocalDensity.current) {
                                        // The gap is the part of the bar not yet scrolled past, in
                                        // dp: with a 168 px bar, scrollValue 60 and density 3, 108
                                        // px becomes 36 dp; the condition already keeps it
                                        // positive.
                                        spacerHeight.value =
                                            maxOf(0, topBarHeightPx.value - scrollValue.value).toDp()
                                    }
                                    Spacer(modifier = Modifier.height(spacerHeight.value))
                                } else if (showSpacer.value) {
                                    // Outside that range, once showSpacer has been set, the spacer
                                    // keeps the last computed height instead of being removed.
                                    Spacer(modifier = Modifier.height(spacerHeight.value))
                                }
                            }

                            // Animates to the new color whenever theme.topBarBackground changes
                            // instead of switching at once.
                            val statusBarsBackground = animateColorAsState(theme.topBarBackground).value


                            // 小說標題和返回按鈕
                            NovelDetailTopBar(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .onGloballyPositioned { coordinates ->
                                        topBarHeightPx.value = coordinates.size.height
                                    },
                                backgroundColor = statusBarsBackground,
                                title = viewModel.novelTitle.collectAsStateWithLifecycle(initialValue = "").value,
                                contentColor = LocalNovelScreenTheme.current.topBarContent,
                                alpha = topBarAlpha.value,
                                onBackClick = { onBookmarkClick() }
                            )

                            val debugSettings = LocalDebugSettings.current


                            // debug UI
                            if (debugSettings.showDebugInfo) {
                                // Collected only while debug info is on; until the flow emits,
                                // chapterInfo is null and the label prints null.
                                val chapterInfo by viewModel.currentChapterInfo.collectAsStateWithLifecycle(initialValue = null)
                                val chapterTitle = chapterInfo?.chapterTitle

                                // Drawn last in the Box, so it sits above the top bar, below the
                                // status bar, on a half-transparent black background.
                                Column(
                                    modifier = Modifier
                                        .statusBarsPadding()
                                        .background(color = Color.Black.copy(alpha = 0.5f))
                                        .padding(4.dp)
                                ) {
                                    Text(
                                        text = "NovelId:$novelId",
                                        style = MaterialTheme.typography.overline.copy(color = Color.White)
                                    )
                                    Text(
                                        text = "最後閱讀章節:$chapterTitle",
                                        style = MaterialTheme.typography.overline.copy(color = Color.White)
                                    )
                                    // Collects novelTitle a second time, separately from the top
                                    // bar's collection.
                                    Text(
                                        text = "標題:${viewModel.novelTitle.collectAsStateWithLifecycle(initialValue = "").value}",
                                        style = MaterialTheme.typography.overline.copy(color = Color.White)
                                    )
                                    // These three labels show the live inputs of the spacer
                                    // calculation: scroll position, measured bar height in pixels
                                    // and spacer height in dp.
                                    Text(
                                        text = "scrollMaxValue:${scrollValue.value}",
                                        style = MaterialTheme.typography.overline.copy(color = Color.White)
                                    )
                                    Text(
                                        text = "pxTopBarHeight:${topBarHeightPx.value}",
                                        style = MaterialTheme.typography.overline.copy(color = Color.White)
                                    )
                                    Text(
                                        text = "heightDpSpace:${spacerHeight.value}",
                                        style = MaterialTheme.typography.overline.copy(color = Color.White)
                                    )
                                }
                            }

                        }
    }
}
