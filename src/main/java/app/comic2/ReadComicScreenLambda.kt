/*
 * Draws the comic reader screen as one full-size box that stacks a progress indicator, the chapter
 * reader, animated top and bottom bars, a tip overlay and an optional info column. Bar visibility
 * comes from visibleState, which BarsPointerInput also receives, so pointer input on the screen
 * can show or hide the bars. The chapter reader fades in once currentChapter holds a value. A
 * LaunchedEffect keyed on the view model runs ComicContextCollector. All inputs come from the
 * constructor, and invoke runs the content through composer.compose.
 */
package app.comic2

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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import effects.AppConfig
import app.comic.model.BottomSheetRequest as Chapter
import app.util3.ChapterId
import app.comic2.NestedScrollReset as ReaderContent
import app.wallet.MultiActionTask
import app.R
import app.video.ui.compose
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ReadComicScreenLambda(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: ComicReaderViewModel,
    private val showInfo: Boolean,
    private val currentChapter: State<Chapter?>,
    private val actions: ReaderContent,
    private val navigator: AppConfig,
    private val bottomBarVisible: State<Boolean>,
    private val comicId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
    private val loadingState: State<Boolean>,
    private val fallbackChapter: String
) : (Composer, Int) -> Unit {
    // ModalBottomSheetLayout's content, called as compiled code calls a composable lambda
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // Hold the box's measured height and width in pixels, written by onGloballyPositioned
        // below; remember keeps them across recompositions.
        val screenHeightDp = remember { mutableFloatStateOf(0f) }
        val screenWidthDp = remember { mutableFloatStateOf(0f) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    screenHeightDp.value = coordinates.size.height.toFloat()
                    screenWidthDp.value = coordinates.size.width.toFloat()
                }
                .pointerInput(Unit, BarsPointerInput(visibleState)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first, so every later child of the Box paints over it.
            CircularProgressIndicator(Modifier.align(Alignment.Center))

            // Only an enter transition is given, so the default exit runs when the chapter becomes
            // null; tween(1000) makes the fade last one second.
            AnimatedVisibility(
                visible = currentChapter.value != null,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(animationSpec = tween(1000)),
            ) {
                ChapterReaderScreen(actions)
            }

            // The top and bottom bars read the same visibleState, so they show and hide together.
            AnimatedVisibility(
                visible = visibleState.value,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + slideInVertically(),
                exit = slideOutVertically() + fadeOut(),
            ) {
                ComicTopBar(currentChapter, navigator)
            }

            // The bottom bar slides by the SlideOffsets enter and exit offsets instead of the
            // default full-height slide.
            AnimatedVisibility(
                visible = visibleState.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + slideInVertically(initialOffsetY = SlideOffsets.enterOffset),
                exit = slideOutVertically(targetOffsetY = SlideOffsets.exitOffset) + fadeOut(),
            ) {
                ComicBottomBar(viewModel, bottomBarVisible, navigator, comicId, scope, sheetState)
            }

            // Keyed on viewModel, the effect restarts only when a different view model is passed,
            // and it is cancelled when this content leaves composition.
            LaunchedEffect(viewModel) { ComicContextCollector(viewModel, context) }

            // The tip overlay shows only while loadingState holds false.
            if (loadingState.value == false) {
                Box(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.8f))
                        .systemBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A tap anywhere on the tip image runs MultiActionTask with code 11 on the
                    // scope and view model.
                    Image(
                        painter = painterResource(id = R.drawable.comic_read_operation_tip1),
                        contentDescription = "tip1",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = MultiActionTask(11, scope, viewModel)),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // showInfo is fixed at construction, so the info column is either present or absent
            // for the whole life of this lambda.
            if (showInfo) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .background(Color.Black.copy(0.5f))
                        .padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ErrorScreen(context = "comic(${comicId})")

                    val details = currentChapter.value
                    // While no chapter is loaded, the label uses a ChapterId built from
                    // fallbackChapter.
                    val chapterId = details?.id ?: ChapterId(fallbackChapter)

                    ErrorScreen(context = "chapter($chapterId)")
                }
            }
        }
    }
}

/** A MultiActionTask as a click handler (its result is dropped). */
private fun Modifier.clickable(onClick: MultiActionTask): Modifier = clickable { onClick() }
