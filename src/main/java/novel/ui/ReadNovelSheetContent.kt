/*
 * Composes the novel reader inside a modal bottom sheet whose sheet side shows the chapter list.
 * One ReadingStarter is built from the constructor values and shared by tap handling and the
 * reader body. Two local states, sysBarsHidden and sheetVisible, together decide whether system
 * bars are shown. The reader body receives sheetVisible, the sheet state and a composition-bound
 * coroutine scope. Back presses and taps are both routed through ClickAction objects that are
 * built from the same view model and visibility state.
 */
package novel.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import app.video.ClickAction
import app.video.NavCallback
import design.LocalAppSettings
import kotlinx.coroutines.CoroutineScope
import app.actions.ChapterInfo
import app.actions.ChapterInfo2
import app.discover.navigation.NavGraphActions
import app.flow.ScreenLambda2
import systemui.AndroidFullScreenCallback
import app.systembars.FullScreenCallback

class ReadNovelSheetContent(
    private val isEnabled: Boolean,
    private val context: Context,
    private val sheetHeight: Float,
    private val scope: CoroutineScope,
    private val viewModel: NovelViewModel,
    private val onClose: NavCallback,
    private val visibilityState: MutableState<Boolean>,
    private val backHandlerEnabled: Boolean,
    private val pageState: ChapterInfo,
    private val readerState: ChapterInfo2,
    private val pages: List<Any>,
    private val onTap: NavGraphActions,
    private val title: String,
    private val showToolbar: Boolean,
    private val chapters: List<Any>,
    private val isFullscreen: Boolean,
    private val onChapterSelect: (Any) -> Unit,
    private val progressState: MutableState<Boolean>,
    private val showProgress: Boolean,
    private val bookId: String,
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(sysUi: FullScreenCallback) {
        // The type is nullable, but the bar check below compares against true, so null and false
        // behave the same.
        val sysBarsHidden = remember { mutableStateOf<Boolean?>(false) }

        val isDarkTheme = LocalAppSettings.current.isDarkTheme
        // This is not remembered and is rebuilt on each recomposition, so a theme switch hands a
        // starter with the new isDarkTheme to both the click handler and the reader body.
        val starter = ReadingStarter(
            context,
            sheetHeight,
            scope,
            sysBarsHidden,
            viewModel,
            onClose,
            isDarkTheme,
        )
        // Keyed on isEnabled and starter, so this ClickAction is rebuilt whenever either of them
        // changes.
        val navActions =
            remember(isEnabled, starter) {
                ClickAction(isEnabled, starter, visibilityState, 6)
            }

        // backHandlerEnabled goes to ClickAction rather than to BackHandler's enabled parameter,
        // which stays at its default of true, so this handler stays registered even when the flag
        // is false; it also wraps navActions.
        BackHandler(onBack = ClickAction(backHandlerEnabled, viewModel, navActions, 5))

        // Starts as true, so the reader body is told from the first frame that the overlay is
        // showing.
        val sheetVisible = remember { mutableStateOf(true) }
        // Both states are read so that either one triggers recomposition
        val controller = sysUi as AndroidFullScreenCallback
        // Bars are shown when sysBarsHidden is exactly true or sheetVisible is true: false with
        // true gives shown, while null or false together with false gives hidden. The cast throws
        // if sysUi is any FullScreenCallback other than AndroidFullScreenCallback.
        controller.setSystemBarsVisible((sysBarsHidden.value == true) or sheetVisible.value)
        // This runs on every recomposition, and with this behaviour hidden bars reappear briefly
        // after an edge swipe.
        controller.windowInsetsController?.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Coroutines launched in this scope are cancelled when this composable leaves the
        // composition, unlike those in the constructor's scope.
        val bottomSheetCoroutine = rememberCoroutineScope()

        // skipHalfExpanded limits the sheet to hidden and fully expanded, and confirmSheetChange
        // decides whether each target value is accepted.
        val modalBottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = ReaderLambdas.confirmSheetChange,
            skipHalfExpanded = true,
        )

        val modifier = Modifier.fillMaxSize()

        // Only the top corners are rounded because the sheet rises from the bottom edge.
        val sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )

        // Both slots build a fresh ScreenLambda2 or ReadNovelContent2 on each composition and
        // invoke it at once. The content arguments are passed by position, so their order must
        // match the ReadNovelContent2 constructor.
        ModalBottomSheetLayout(
            sheetContent = {
                ScreenLambda2(
                    chapterList = pageState,
                    currentChapter = readerState,
                    currentChapterContent = pages,
                    sheetState = modalBottomSheetState,
                    onItemClick = onTap,
                    displayChapterName = title,
                )(this)
            },
            modifier = modifier,
            sheetState = modalBottomSheetState,
            sheetShape = sheetShape,
            content = {
                ReadNovelContent2(
                    readerState,
                    showToolbar,
                    isDarkTheme,
                    visibilityState,
                    viewModel,
                    chapters,
                    isFullscreen,
                    onChapterSelect,
                    progressState,
                    context,
                    showProgress,
                    sheetVisible,
                    navActions,
                    isEnabled,
                    scope,
                    bottomSheetCoroutine,
                    modalBottomSheetState,
                    title,
                    bookId,
                    starter,
                )()
            },
        )
    }
}
