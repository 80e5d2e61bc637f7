/*
 * Composes the reader screen inside a modal bottom sheet layout and keeps the system bars in step
 * with remembered state. Two Boolean states are remembered across recompositions, and their OR
 * sets the bars' visibility on the SystemUiController passed in. The second state is shared with a
 * remembered NestedScrollReset and with ReadComicScreenLambda, so changes made there reach the
 * bars on the next recomposition. A sheet state that starts Hidden, a full-size modifier and a
 * rounded shape go to ModalBottomSheetLayout. LaunchAction is the sheet content and
 * ReadComicScreenLambda the screen content, and both get the same sheet state.
 */
@file:OptIn(InternalComposeApi::class)

package app.comic2

import android.content.Context
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.component.AppSettings
import app.video.ui.FoundationSize as SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import app.video.ui.RoundedCorners as RoundedCornerShapeKt
import app.video.ui.ModalBottomSheets as ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.video.ui.SnapshotStates as SnapshotStateKt
import androidx.compose.runtime.State
import app.video.ui.ComposableLambdas as ComposableLambdaKt
import androidx.compose.ui.Modifier
import app.video.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowInsetsControllerCompat
import app.comic2.LaunchAction
import app.comic.model.BottomSheetRequest
import app.comic2.NestedScrollReset as BottomSheetToggle
import app.ui.component.AppSettingsLocal
import effects.AppConfig
import kotlinx.coroutines.CoroutineScope

class ReadComicScreenLambda2(
    private val visibleState: State<Boolean>,
    private val pageState: State<Boolean>,
    private val scrollState: State<BottomSheetRequest?>,
    private val settings: AppConfig,
    private val comicId: String,
    private val viewModel: ComicReaderViewModel,
    private val loading: State<Boolean>,
    private val scope: CoroutineScope,
    private val dismissed: State<Boolean>,
    private val title: String
) : Function3<
    com.google.accompanist.systemuicontroller.SystemUiController,
    Composer,
    Int,
        Unit> {
    override fun invoke(
        systemUiController: com.google.accompanist.systemuicontroller.SystemUiController,
        composer: Composer,
        intValue0: Int
    ) {
        var intValue: Int = intValue0;
        // If the caller supplied no change bits for the controller (the low three bits are zero),
        // the composer is asked, and 4 is recorded when the controller changed or 2 when it did
        // not.
        if ((intValue and 0xe) == 0) {
            intValue = intValue or
                    if (composer.changed(
                            systemUiController as Any
                        )
                    ) 4 else 2
        }
        // The body runs unless the masked flags equal 18 and the composer is skipping. Example:
        // with flags 2 from the check above, 2 and 0x5b is 2, not 18, so the body runs even while
        // skipping.
        if ((intValue and 0x5b) != 18 || !composer.skipping) {
            composer.startReplaceGroup(799794383)
            // The value is created only when the slot is empty; it is then stored and reused on
            // later recompositions within this replace group.
            var rememberedHidden = composer.rememberedValue()
            if (rememberedHidden === Composer.Empty) {
                rememberedHidden = SnapshotStateKt.mutableStateOf(
                    false,
                )
                composer.updateRememberedValue(rememberedHidden)
            }
            val state2 = rememberedHidden as MutableState<Boolean>
            composer.endReplaceGroup()
            // uiVisible is the app settings' content debug switch, not the bars' visibility; it is
            // only forwarded to ReadComicScreenLambda.
            val uiVisible = composer.consume(AppSettingsLocal.local).uiVisible;
            val context: Context =
                composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
            composer.startReplaceGroup(799800910)
            var rememberedShown = composer.rememberedValue()
            if (rememberedShown === Composer.Empty) {
                rememberedShown = SnapshotStateKt.mutableStateOf(
                    true,
                )
                composer.updateRememberedValue(rememberedShown)
            }
            val state = rememberedShown as MutableState<Boolean>
            composer.endReplaceGroup()
            // Both states are read so that either one triggers recomposition
            val barsVisible = state2.value or state.value
            val controller = systemUiController;
            // With the initial values false and true the bars start visible, and they hide only
            // once both states are false.
            controller.isSystemBarsVisible = barsVisible
            controller.systemBarsBehavior = 2;


            composer.startReplaceGroup(799817864)
            var rememberedToggle = composer.rememberedValue()
            // The toggle is created once, so a single instance stays bound to the same state
            // across recompositions.
            if (rememberedToggle === Composer.Empty) {
                rememberedToggle = BottomSheetToggle(
                    state,
                )
                composer.updateRememberedValue(rememberedToggle)
            }
            val toggle = rememberedToggle as BottomSheetToggle
            composer.endReplaceGroup()
            // The sheet starts Hidden, with SheetCallbacks.confirmValueChange passed in the
            // confirmation position.
            val sheetState: ModalBottomSheetState =
                ModalBottomSheetKt.rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    null,
                    SheetCallbacks.confirmValueChange,
                    true,
                    composer,
                    3462,
                    2
                )
            val modifier: Modifier =

                SizeKt.fillMaxSize(Modifier, 0f, 1, null)
            val cornerRadius = 12f
            // The 12f radius is passed twice and 0f twice; constructor_impl returns its Float
            // unchanged, so the values arrive as written.
            val roundedCornerShape: RoundedCornerShape =
                RoundedCornerShapeKt.RoundedCornerShape(
                    Dp.constructor_impl(cornerRadius),
                    Dp.constructor_impl(cornerRadius),
                    0f,
                    0f,
                    12,
                    null
                )
            // The stability term is 0 shifted left by 6, so the packed flags passed at the end
            // equal 0x30000036.
            ModalBottomSheetKt.ModalBottomSheetLayout(
                ComposableLambdaKt.rememberComposableLambda
                    (
                    -755017829,
                    true,
                    LaunchAction(
                        sheetState,
                        visibleState,
                        pageState,
                        scrollState,
                        settings,
                        comicId
                    ),
                    composer,
                    54
                ),
                modifier,
                sheetState,
                false,
                roundedCornerShape,
                0f,
                0L,
                0L,
                0L,
                ComposableLambdaKt.rememberComposableLambda(
                    -106532076,
                    true,

                    ReadComicScreenLambda(
                        state,
                        viewModel,
                        uiVisible,
                        scrollState,
                        toggle,
                        settings,
                        loading,
                        comicId,
                        scope,
                        sheetState,
                        context,
                        dismissed,
                        title
                    ),
                    composer,
                    54
                ),
                composer,
                ModalBottomSheetState.`$stable` shl 6 or 0x30000036,
                488
            )
            return
        }
        // When skipping, the group's previous output is kept and none of the body runs, so the
        // system bar settings are not reapplied.
        composer.skipToGroupEnd()
    }
}

/** Dp's constructor as compiled code calls it: the packed form of a Dp is its Float value. */
private fun Dp.Companion.constructor_impl(value: Float): Float = value

/** The stability bits compiled callers pass for a ModalBottomSheetState argument: 0, stable. */
private val ModalBottomSheetState.Companion.`$stable`: Int get() = 0

/** AppSettingsLocal itself, as the compiled code names it. */
private val ProvidableCompositionLocal<AppSettings>.local: ProvidableCompositionLocal<AppSettings> get() = this

/** Whether the reader shows its debug lines (the comic and chapter ids): the content debug switch. */
private val AppSettings.uiVisible: Boolean get() = isContentDebugEnabled
