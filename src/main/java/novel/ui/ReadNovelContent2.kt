/*
 * Composes the reading screen as stacked layers in one full-size Box: a centered progress
 * indicator, the chapter overlay, a top title bar, a bottom control panel, an optional tip image,
 * an optional info panel and an optional favorite prompt. Later children draw above earlier ones.
 * The title bar and the bottom panel both follow showSheet.value, so they always appear and
 * disappear together. The isFavorite state is shared with the prompt's confirm handler, and
 * favoriteState and showSheet are shared with the child composables they are passed to.
 */
package novel.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo2
import app.actions.ChapterInfo3
import app.filter.ui.ScreenLambda
import kotlinx.coroutines.CoroutineScope

class ReadNovelContent2(
    private val chapter: ChapterInfo2?,
    private val showTip: Boolean,
    private val showInfo: Boolean,
    private val isFavorite: MutableState<Boolean>,
    private val viewModel: NovelViewModel2,
    private val paragraphs: List<String>,
    private val isLoading: Boolean,
    private val onPageTap: (Int) -> Unit,
    private val favoriteState: MutableState<Boolean>,
    private val context: Context,
    private val hasBookmark: Boolean,
    private val showSheet: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val isOffline: Boolean,
    private val scope: CoroutineScope,
    private val scope2: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val novelTitle: String,
    private val chapterTitle: String,
    private val onFavorite: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // The indicator is drawn first, so every later layer is painted on top of it.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // The overlay fades in from alpha 0 over 1000 ms once a chapter is present. While the
            // chapter is null, only the indicator layer is shown beneath the other layers.
            AnimatedVisibility(
                visible = chapter != null,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(tween(1000), 0f)
            ) {
                ReadNovelOverlayContent(
                    chapter = chapter,
                    viewModel = viewModel,
                    paragraphs = paragraphs,
                    isLoading = isLoading,
                    onPageTap = onPageTap,
                    favoriteState = favoriteState,
                    showInfo = showInfo,
                    context = context,
                    hasBookmark = hasBookmark,
                    showSheet = showSheet
                )
            }
            // slideInVertically with its default offset starts the title bar above its final
            // position, so the bar drops in from the top.
            AnimatedVisibility(
                visible = showSheet.value, modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + slideInVertically(),
                exit = slideOutVertically() + fadeOut()
            ) {
                ReadNovelTitleContent(
                    chapter = chapter,
                    onClick = onClick
                )
            }
            // Passing { it } moves the panel by its full height. For a 200 px tall panel, it
            // enters from 200 px below its resting place and leaves by the same distance.
            AnimatedVisibility(
                visible = showSheet.value, modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
            ) {
                ReadNovelContent(
                    viewModel = viewModel, hasBookmark = hasBookmark, favoriteState = favoriteState,
                    isOffline = isOffline, scope = scope, scope2 = scope2,
                    sheetState = sheetState,
                    context = context
                )
            }
            // The tip is drawn while showTip is false. It is placed after the bars, so its dimmed
            // backdrop covers them.
            if (!showTip) {
                Box(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.8f))
                        .systemBarsPadding(), contentAlignment = Alignment.TopStart) {
                    Image(
                        painterResource(novel.ui.NovelIcons.novel_read_operation_tip1),
                        contentDescription = "tip1",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = NovelLaunchAction(scope2, viewModel, 0)),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            if (showInfo) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    debugText(text = "novel(${novelTitle})")
                    // If the chapter is null or has no info, a ChapterInfo3 built from
                    // chapterTitle is shown instead.
                    val chapInfo = chapter?.info ?: ChapterInfo3(chapterTitle)
                    debugText(text = "chapter(${chapInfo})")
                }
            }
            // The prompt stays composed for as long as isFavorite.value is true. That same state
            // object is handed to ScreenLambda together with onFavorite, the view model and the
            // context.
            if (isFavorite.value) {
                android.support.v4.media.session.c(
                    "加入收藏",
                    "下次找書更方便",
                    onConfirm = ScreenLambda(isFavorite, viewModel, onFavorite, context, 12)
                )
            }
        }
    }
}
