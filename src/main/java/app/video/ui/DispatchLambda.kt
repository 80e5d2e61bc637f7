/*
 * Runs one of several two-argument callbacks, picked by kind. The callbacks are result handlers
 * that show toasts or forward a value, composable bodies that take a Composer and changed flags, a
 * download-progress reporter and a grid span lookup. Each branch casts first and second to its own
 * types, so an instance must be built with the pair its kind expects, or the casts throw
 * ClassCastException. The composable branches share one pattern: skip when nothing changed,
 * bracket the work in trace events, and keep callbacks in the composer's remembered slots inside
 * replace groups so the same instance survives recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.video.ui

import app.theme2.BusinessCoopScreenThemeData as CoopTile
import accountui.TileContentLambda
import android.content.Context
import android.view.ViewParent
import android.view.Window
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.DialogWindowProvider
import cooperation.Cooperation2 as CoopActions
import app.develop.ui.DevelopViewModel as CdnDomainController
import develop.DevDialogs
import dialog.DialogCallbackLambda
import gamecomponents.PasswordIconLambda
import ui.gamescreen.GameScreenThemeData as GameAppearance
import ui.gamescreen.themeSpec
import gameui.GameDialogs
import gameui.ScreenContentLambda
import kotlin.jvm.internal.Lambda
import app.model.ContentTarget as CdnDomain
import app.home.data.TextValue as OriginalVideoLink
import app.model.ApkDownloadStatus as ProgressUpdate
import statecallbacks.StateActionLambda
import statecallbacks.StateLambda
import switches.SettingSwitch
import theme.ThemeComposables
import app.auth.showStyledToast
import util.DimensionUtils
import app.develop.ui.MemberApiSettingViewModel as ViewModelVH

/** Two-argument lambdas merged into one class; [kind] selects the body that [invoke] runs. */
public class DispatchLambda(public val kind: Int, public val first: Any?, public val second: Any?) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Takes the captured values in the reverse order and forwards them to the primary constructor,
     * so here first must be a function.
     */
    public constructor(second: Any?, first: kotlin.Function<*>, kind: Int) : this(kind, first, second)

    /**
     * What p1 and p2 hold depends on kind; every branch returns Unit except kind 8, which returns
     * a GridItemSpan.
     */
    operator override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 handles a link lookup: p1 is the link or null, p2 the failure or null,
                // and second must be a Context.
                val link = p1 as OriginalVideoLink?
                val t = p2 as Throwable?
                val context = second as Context

                // A non-null link goes to the function in first; a null link shows a toast and the
                // function is not called.
                if (link != null) {
                    (first as (OriginalVideoLink) -> Any?)(link)
                } else {
                    context.showStyledToast("无法取得原片连结")
                }

                if (t != null) {
                    // This check is independent of the link check, so (null, failure) shows two
                    // toasts: the plain one first, then one that adds the throwable's toString on
                    // a new line.
                    context.showStyledToast("无法取得原片连结\n($t)")
                }

                return Unit
            }
            1 -> {
                // Kinds 1, 2, 3, 5, 9 and 10 are composable bodies: p1 is the Composer and p2 the
                // changed bits as a Number.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When the changed bits match the no-change pattern and the composer is skipping,
                // the previous output is reused and nothing below runs.
                if ((changed and 0x000B) == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Trace events are written only while tracing is active, and the start here is
                // paired with the end after the surface call.
                if (isTraceInProgress()) {
                    traceEventStart(833044516, changed, -1, "com.example.nova.feature.account.ui.DefaultTile.<anonymous> (BusinessCoopScreen.kt:133)")
                }

                val tile = first as CoopTile
                val item = tile.listTileBackground
                // The tile content lambda is remembered under a fixed key, so it is built from the
                // tile and the actions in second and then reused across recompositions.
                val content: ComposableLambda = rememberComposableLambda(1166375473, true, TileContentLambda(tile, second as CoopActions), composer, 54)

                // Background and shape both come from the tile, so a tile with a different theme
                // changes only these two values; the integer arguments are passed as they stand.
                ThemeComposables.themedSurface(
                    null,
                    item,
                    tile.itemShape,
                    null,
                    content,
                    composer,
                    24576,
                    9
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }

                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x000B) == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1830319746, changed, -1, "com.example.nova.feature.game.ui.CustomerServiceHorizontalDialog.<anonymous> (Dialog.kt:92)")
                    }
                    // A window is found only when the hosting view's parent provides a dialog
                    // window; outside a dialog, window stays null and the safe calls below skip
                    // the layout and gravity changes.
                    val parent: ViewParent? = composer.consume(LocalView).parent
                    val dialogWindowProvider = parent as? DialogWindowProvider
                    var window: Window? = null
                    if (dialogWindowProvider != null) {
                        window = dialogWindowProvider.window
                    }

                    // The 340 dp width is converted to pixels for the current density and
                    // truncated to an Int before it is applied to the window.
                    val width = DimensionUtils.dpToPx(composer, Dp(340f)).toInt()
                    window?.setLayout(width, 0xFFFFFFFF.toInt())
                    window?.setGravity(8388613)

                    composer.startReplaceGroup(1062337348)
                    val onDismiss = second as () -> Any?
                    val dismissChanged = composer.changed(onDismiss)
                    var callback = composer.rememberedValue()
                    // The dismiss wrapper is rebuilt when onDismiss is a different object or the
                    // slot is still empty, so the item click never calls a stale dismiss function.
                    if (dismissChanged || callback == Composer.Empty) {
                        callback = DialogCallbackLambda(onDismiss, 6)
                        composer.updateRememberedValue(callback)
                    }
                    val onItemClick = callback as (Any?) -> Any?
                    composer.endReplaceGroup()

                    // first must be a List; its element type is not checked here, so a wrong
                    // element type fails only where the items are used.
                    GameDialogs.customerServiceList(
                        null,
                        false,
                        first as List<*>,
                        onItemClick,
                        composer,
                        512
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x000B) == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1915409433, changed, -1, "com.example.nova.feature.game.ui.GameScreenContainer.<anonymous> (GameScreen.kt:291)")
                    }
                    // The theme spec comes from the GameAppearance in first, and the screen
                    // content in second is wrapped and remembered so the provided theme surrounds
                    // it.
                    ThemeComposables.provideTheme(
                        (first as GameAppearance).themeSpec,
                        rememberComposableLambda(1531827325, true, ScreenContentLambda(second as ComposableLambda), composer, 54),
                        composer,
                        48,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // kind 4: the compiled navigation destination of an older my-video-list screen (MyVideoListViewModel, MyVideoListScreens), none of which exists and nothing constructs; MyVideosScreen serves the job
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x000B) == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1456244370, changed, -1, "com.example.nova.feature.game.ui.component.PasswordTextField.<anonymous> (Common.kt:404)")
                    }

                    composer.startReplaceGroup(-1991844660)
                    // The toggle is created only when the slot is empty and then kept; it is bound
                    // to the visibility state in first.
                    var toggle = composer.rememberedValue()
                    val empty = Composer.Empty
                    val passwordVisible: MutableState<Boolean> = (first as MutableState<Boolean>)
                    if (toggle == empty) {
                        toggle = StateLambda(passwordVisible, 25)
                        composer.updateRememberedValue(toggle)
                    }
                    val onClick = toggle as () -> Unit
                    composer.endReplaceGroup()

                    val appearance: GameAppearance = second as GameAppearance

                    // The button's icon reads the same visibility state and the appearance, so a
                    // click that flips the state also redraws the icon.
                    IconButton(
                        onClick,
                        null,
                        false,
                        null,
                        rememberComposableLambda(1700305930, true, PasswordIconLambda(passwordVisible, appearance), composer, 54),
                        composer,
                        24582,
                        14
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }

                return Unit
            }
            // kind 6: paging internals (its load-type hint setter), merged in by the minifier; the library jar holds them
            7 -> {
                // Kind 7 reports progress: p1 and p2 are widened to Long and stored with the
                // String in second; for example (512, 2048) writes an update holding 512 and 2048.
                val start = (p1 as Number).toLong()
                val end = (p2 as Number).toLong()
                val viewModelVH : ViewModelVH = first as ViewModelVH
                val progressFlow = viewModelVH.progressFlow
                val update = ProgressUpdate(second as String, start, end)
                // Each call replaces the flow's value, so collectors see only the latest update
                // and may miss values that follow each other quickly.
                progressFlow.value = update
                return Unit
            }
            8 -> {
                // Kind 8 computes a grid span: p2 indexes the list in second, and an index outside
                // the list throws IndexOutOfBoundsException.
                val scope = p1 as LazyGridItemSpanScope
                val item = (second as List<*>).get((p2 as Number).toInt())
                // The span function in first gets the scope and the item, and its result must be a
                // GridItemSpan, or the cast throws.
                return (first as (LazyGridItemSpanScope, Any?) -> Any?)(scope, item) as GridItemSpan
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x000B) == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1579347289, changed, -1, "com.example.nova.feature.develop.ui.CDNDomainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CDNDomainScreen.kt:107)")
                    }
                    // input holds the domain picked from the menu; it starts as null, so no
                    // confirm dialog shows until a pick is made.
                    composer.startReplaceGroup(-1964129750)
                    var rememberedInput = composer.rememberedValue()
                    if (rememberedInput == Composer.Empty) {
                        rememberedInput = mutableStateOf<CdnDomain?>(null)
                        composer.updateRememberedValue(rememberedInput)
                    }
                    val input : MutableState<CdnDomain?> = rememberedInput as MutableState<CdnDomain?>
                    composer.endReplaceGroup()

                    // The menu's open state comes from outside, so whatever sets it to true opens
                    // the menu, and the remembered dismiss lambda below acts on the same state.
                    val expanded : MutableState<Boolean> = (first as MutableState<Boolean>)
                    val isExpanded = expanded.value as Boolean

                    composer.startReplaceGroup(-1964123199)
                    var dismiss = composer.rememberedValue()
                    if (dismiss == Composer.Empty) {
                        dismiss = StateLambda(expanded, 29)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismissRequest = dismiss as () -> Unit
                    composer.endReplaceGroup()

                    // The menu items get both states, which lets a choice close the menu and fill
                    // input in one step.
                    DropdownMenu(
                        isExpanded,
                        onDismissRequest,
                        null,
                        DpOffset.Zero,
                        null,
                        null,
                        rememberComposableLambda(-744136294, true, ScreenLambda(5, expanded, input), composer, 54),
                        composer,
                        1572912,
                        60
                    )

                    // A non-null input shows the confirm dialog; its action gets input, the
                    // controller in second and the picked value, so it can apply the value and
                    // clear input.
                    val value : CdnDomain? = input.value as CdnDomain?
                    if (value != null) {
                        DevDialogs.confirmDialog(
                            null,
                            StateActionLambda(input, second as CdnDomainController, value, 29),
                            composer,
                            0
                        )
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }

                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x000B) == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1087530391, changed, -1, "com.example.nova.feature.develop.ui.addSwitchTile.<anonymous>.<anonymous> (DeveloperScreen.kt:506)")
                    }

                    val flow = second as kotlinx.coroutines.flow.Flow<Boolean>
                    // The switch shows false until the flow in second first emits, and after that
                    // follows each emitted value.
                    val value: Boolean = flow.collectAsState(false, null, composer, 56, 2).value as Boolean

                    // Toggling passes the new value to the function in first; the switch only
                    // shows the flow's state and does not write it.
                    SettingSwitch.switchRow(
                        value,
                        first as (Boolean) -> Unit,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }

                return Unit
            }
            else -> {
                // Every kind without a branch above lands here: the favorite-toggle result, with the
                // Context in second.
                val isFavorite : Boolean = p1 as Boolean
                val error : Throwable? = p2 as Throwable? //可空
                val context = second as Context

                // An error takes precedence: with an error the failure toast shows its
                // localizedMessage; with no error, true shows a success toast and false shows
                // none.
                if (error != null) {
                    context.showStyledToast("切換收藏失敗\n(${error.localizedMessage})")
                } else {
                    if (isFavorite) {
                        context.showStyledToast("收藏成功")
                    }
                }

                (first as () -> Any?).invoke()

                return Unit
            }
        }
    }
}
