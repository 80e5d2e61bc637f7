/*
 * Runs one of several Compose content bodies chosen by kind. Each body reads its three arguments
 * as a scope or parameter, the Composer, and the changed-flags integer, and casts captured to the
 * type it needs, so a captured value of the wrong type for its kind throws ClassCastException.
 * Most bodies first test the flags and the composer's skipping state and jump to the group end
 * when nothing changed. Otherwise they wrap their work in a trace start and end while tracing is
 * active. The bodies render a player overlay, a channel list, button text, an error message, game
 * and uploader screens, a chapter reader and two settings title bars. Kinds 4, 5 and 8 share one
 * sequence that pulls a Navigator from the current InjectionScope, remembers it and builds
 * navigation callbacks from it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.video.ui.MaterialText as TextKt
import androidx.compose.runtime.Composer
import app.video.ui.ComposerTrace as ComposerKt
import androidx.compose.runtime.MutableState
import app.video.ui.ComposableLambdas as ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.video.ui.read
import androidx.navigation.NavBackStackEntry
import callbacks.HotlineTestLambda
import app.drawable.ChannelState
import app.cms.ui.ScreenContentLambda as CmsScreenContentLambda
import com.evtanex.nova.VideoActivity
import app.comic2.ChapterReaderScreen
import app.comic2.NestedScrollReset
import app.ui.component.DepositMessage
import app.ui.component.PageTitleBar
import develop.HotlineStatusLambda
import app.develop.ui.MemberApiSettingViewModel
import develop.OssBucketSettings
import develop.OssPathFieldLambda
import di.DiLocals
import game.GameEntryAction
import game.GameHistoryAction
import game.GameLaunchAction
import game.GameWalletAction
import gamedata.GameEntry
import gameui.GameEntryScreen
import gameui.GameHomeScreen
import helpers.InjectHelpers
import home.ChannelList
import inject.InjectionScope
import kotlin.jvm.internal.Lambda
import loading.LoadingIndicator
import effects.AppConfig as Navigator
import resolution.ViewModelResolver
import app.discover.navigation.NavGraphActions as RouteLambda
import state.LoadSuccess
import app.coroutine.CoroutineSupport
import app.model.ContentType
import uploader.UploaderScreen
import app.video.NavCallback as NavigationLambda
import app.video.PlayerActivity
import viewmodels.ViewModelExtras
import window.WindowEffects

/**
 * Three-argument composable content lambdas; [kind] selects which body runs.
 */
class ScreenContentLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * Every branch ends in Unit, so callers get only the side effect of emitting content into the
     * composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (this.kind) {
            0 -> {
                val it = p1 as ContentParam
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The lowest flag bit forces recomposition, and the following three-bit groups
                // report argument states, so this test holds only when the force bit is clear and
                // the checked bits read unchanged. For example, changed 0x10 masks to 0x10 and
                // skips when the composer is skipping, while 0x11 masks to 0x11 and runs the body.
                if ((changed and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(248689329, changed, -1, "com.evtanex.nova.VideoActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (VideoActivity.kt:18)")
                    }
                    WindowEffects.apply(composer, 0)
                    val activity: PlayerActivity = captured as VideoActivity
                    // A null message means no dialog is shown; the nullable cast accepts null, so
                    // only a value of another type throws.
                    val isShowDialog = activity.playerViewModel().message.value as DepositMessage?
                    composer.startReplaceGroup(-786881157)
                    isShowDialog?.let { CoroutineSupport.showMessage(it, null, composer, 0, 2) }
                    composer.endReplaceGroup()
                    // The loading state must hold a non-null Boolean; a null value fails this cast
                    // and throws.
                    if (activity.playerViewModel().loading.value as Boolean) {
                        LoadingIndicator.show(composer, 0)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var changed2 = changed
                // When the caller left the padding's flag group at zero (undetermined), the
                // composer is asked directly: 4 marks the padding as changed and 2 as the same.
                if ((changed and 0xe) == 0) {
                    changed2 = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Skips only when the force bit is clear and the padding group reads as unchanged.
                // Traced: changed 0x10 with unchanged padding becomes 0x12, and 0x12 and 0x5b is
                // 18, so it skips. With changed padding it becomes 0x14, which masks to 0x10, so
                // the body runs.
                if ((changed2 and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1079342369, changed2, -1, "com.evtanex.nova.ui.MainScreen.<anonymous> (MainScreen.kt:91)")
                    }
                    // captured must be a LoadSuccess whose data is an Iterable; elements that are
                    // not ChannelState are dropped silently, so a list with none renders as empty.
                    // The forwarded flags move the padding's three bits up one group to match its
                    // second-argument position: 0x14 shifted by three is 0xA0, masked to 0x20,
                    // giving 0x28 with the constant 8.
                    ChannelList.render(((captured as LoadSuccess<*>).data as Iterable<*>).filterIsInstance<ChannelState>(), paddingValues, composer, 8 or (changed2 shl 3 and 0x70))
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            2 -> {
                val rowScope = p1 as RowScope
                val textContent = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 0x10 && textContent.skipping) {
                    textContent.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1351919435, changed, -1, "com.evtanex.nova.core.ui.component.AppThemeButton.<anonymous> (Button.kt:41)")
                    }
                    // captured is the label and must be a non-null String, or the cast throws.
                    TextKt.Text((captured as String), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textContent, 0, 0, 0x1FFFE)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onTopClick = p1 as () -> Unit
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var changed3 = changed
                // Same derivation as kind 1, but changedInstance compares the function argument by
                // identity rather than by equality.
                if ((changed and 0xe) == 0) {
                    changed3 = changed or (if (composer.changedInstance(onTopClick)) 4 else 2)
                }
                if ((changed3 and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-476889773, changed3, -1, "com.evtanex.nova.feature.account.ui.DevelopFeatureShowFatalError.<anonymous> (DevelopFeatureShowError.kt:20)")
                    }
                    // captured is the message to show and onTopClick is its callback; the
                    // function's flag group is shifted into the second argument's group, so
                    // changed3 of 0x14 passes 0x20.
                    CoroutineSupport.showMessage(captured as DepositMessage, onTopClick, composer, changed3 shl 3 and 0x70, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            4 -> {
                val it2 = p1 as ContentParam
                val textContent = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 0x10 && textContent.skipping) {
                    textContent.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(619273097, changed, -1, "com.evtanex.nova.feature.game.ui.navigation.ComposableSingletons\$NavigationKt.lambda-1.<anonymous>.<anonymous> (Navigation.kt:105)")
                    }
                    // Injects the navigator from the current scope, remembered per scope
                    textContent.startReplaceableGroup(414512006)
                    // The scope comes from the DiLocals.LocalScope composition local and must be
                    // an InjectionScope, or the cast throws.
                    val scope = textContent.consume(DiLocals.LocalScope) as InjectionScope
                    // The non-short-circuit or makes every call run on each pass. That way
                    // startScopeGroups always runs and both changed checks always record their
                    // current values in the slot table; with || a true first result would skip
                    // those slot updates.
                    val invalid = InjectHelpers.startScopeGroups(-505490445, null, textContent, 1618982084) or textContent.changed(scope) or textContent.changed(null)
                    val remembered = textContent.rememberedValue()
                    // Composer.Empty marks a slot never written, as on first composition; the
                    // navigator is fetched again then or when the checks above report a change,
                    // and the stored value is reused otherwise.
                    val injected = if (invalid || remembered === Composer.Empty) {
                        InjectHelpers.rememberInstance(Navigator::class.java, scope, null, null, textContent)
                    } else {
                        remembered
                    }
                    // Three groups close here although this block starts only one, so the start
                    // and end counts must stay in step with what startScopeGroups opens; an
                    // imbalance breaks the group structure.
                    textContent.endReplaceableGroup(); textContent.endReplaceableGroup(); textContent.endReplaceableGroup()
                    val navigator = injected as Navigator
                    // captured must be the GameEntry to show; both callbacks are new objects on
                    // every run of this body and wrap the same navigator.
                    GameEntryScreen.render((captured as GameEntry), NavigationLambda(navigator, 13), GameEntryAction(navigator), textContent, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            5 -> {
                val it3 = p1 as ContentParam
                val textContent = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 0x10 && textContent.skipping) {
                    textContent.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1613503697, changed, -1, "com.evtanex.nova.feature.game.ui.navigation.composeGameScreen.<anonymous>.<anonymous> (Navigation.kt:57)")
                    }
                    // Injects the navigator from the current scope, remembered per scope
                    textContent.startReplaceableGroup(414512006)
                    val scope = textContent.consume(DiLocals.LocalScope) as InjectionScope
                    val invalid = InjectHelpers.startScopeGroups(-505490445, null, textContent, 1618982084) or textContent.changed(scope) or textContent.changed(null)
                    val remembered = textContent.rememberedValue()
                    val injected = if (invalid || remembered === Composer.Empty) {
                        InjectHelpers.rememberInstance(Navigator::class.java, scope, null, null, textContent)
                    } else {
                        remembered
                    }
                    textContent.endReplaceableGroup(); textContent.endReplaceableGroup(); textContent.endReplaceableGroup()
                    val navigator = injected as Navigator
                    // captured is the padding handed to the home screen, and all four action
                    // callbacks share the navigator resolved above.
                    GameHomeScreen.render(captured as PaddingValues, GameLaunchAction(navigator), GameHistoryAction(navigator), RouteLambda(navigator, 18), GameWalletAction(navigator), textContent, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            // kind 6: kotlinx.coroutines' BufferedChannel undelivered-element cancellation handler (with VideoActionLambda kind 21), merged in by the minifier; the library jar holds them
            7 -> {
                val scope = p1 as AnimatedVisibilityScope
                val bState = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Unlike the other kinds, this body has no skip test: whenever it is invoked, it
                // traces and renders the reader.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-723747470, changed, -1, "com.evtanex.nova.feature.comic.ui.ReadComicScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReadComicScreen.kt:233)")
                }
                // captured must be a NestedScrollReset; the first argument is passed as null, and
                // the AnimatedVisibilityScope is not used.
                ChapterReaderScreen.render(null, captured as NestedScrollReset, bState, 0x30)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                Unit
            }
            8 -> {
                val it4 = p1 as ContentParam
                val textContent = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 0x10 && textContent.skipping) {
                    textContent.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-916738811, changed, -1, "com.evtanex.nova.feature.shortvideo.ui.navigation.ComposableSingletons\$NavigationKt.lambda-3.<anonymous>.<anonymous> (Navigation.kt:225)")
                    }
                    // Injects the navigator from the current scope, remembered per scope
                    textContent.startReplaceableGroup(414512006)
                    val scope = textContent.consume(DiLocals.LocalScope) as InjectionScope
                    val invalid = InjectHelpers.startScopeGroups(-505490445, null, textContent, 1618982084) or textContent.changed(scope) or textContent.changed(null)
                    val remembered = textContent.rememberedValue()
                    val injected = if (invalid || remembered === Composer.Empty) {
                        InjectHelpers.rememberInstance(Navigator::class.java, scope, null, null, textContent)
                    } else {
                        remembered
                    }
                    textContent.endReplaceableGroup(); textContent.endReplaceableGroup(); textContent.endReplaceableGroup()
                    val navigator = injected as Navigator
                    val backStackEntry = captured as NavBackStackEntry
                    // A missing arguments bundle and a missing uploader-id key both throw
                    // IllegalStateException with the message Required value was null., so the
                    // route must always supply that key.
                    val uploaderId = backStackEntry.arguments?.getString("uploader-id") ?: throw IllegalStateException("Required value was null.")
                    UploaderScreen.render(uploaderId, NavigationLambda(navigator, 19), RouteLambda(navigator, 21), textContent, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            9 -> {
                val scope2 = p1 as LazyItemScope
                val composer4 = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 0x10 && composer4.skipping) {
                    composer4.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1720867010, changed, -1, "com.evtanex.nova.feature.develop.ui.testHotlines.<anonymous> (MemberApiSettingScreen.kt:193)")
                    }
                    composer4.startReplaceableGroup(667488325)
                    // With no ViewModelStoreOwner in the composition, the body throws instead of
                    // composing without a view model.
                    val owner: ViewModelStoreOwner = composer4.read { LocalViewModelStoreOwner.current }
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val current: CreationExtras = ViewModelExtras.defaultExtras(owner, composer4)
                    val scope = composer4.consume(DiLocals.LocalScope) as InjectionScope
                    composer4.startReplaceableGroup(-1614864554)
                    // The view model comes from the owner's store, built with the owner's default
                    // creation extras and the injection scope taken from the composition.
                    val viewModel: ViewModel = ViewModelResolver.resolveViewModel(MemberApiSettingViewModel::class, owner.viewModelStore, null, current, null, scope, null)
                    composer4.endReplaceableGroup()
                    composer4.endReplaceableGroup()
                    val cms = viewModel as MemberApiSettingViewModel
                    composer4.startReplaceGroup(323550773)
                    // The state holder is created once with a null value and stored in the slot;
                    // later passes get the same MutableState back, so its value survives
                    // recomposition.
                    var rememberBucketObjectsState = composer4.rememberedValue()
                    if (rememberBucketObjectsState === Composer.Empty) {
                        rememberBucketObjectsState = mutableStateOf<Any?>(null)
                        composer4.updateRememberedValue(rememberBucketObjectsState)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val stateRootPaths = rememberBucketObjectsState as MutableState<Any?>
                    composer4.endReplaceGroup()
                    val isDialogOpen = captured as ContentType
                    // The one remembered state is handed to both content lambdas and to the
                    // HotlineTestLambda action, so all three see the same value. The title follows
                    // the ContentType ordinal: 0, 1 and 2 each pick their own string, and any
                    // higher ordinal, say 3, falls to the last one.
                    PageTitleBar.render(
                        null,
                        when (isDialogOpen.ordinal) {
                            0 -> "測試所有線路"
                            1 -> "只測試流量計費線路"
                            2 -> "只測試頻寬計費線路"
                            else -> "測試頻寬優先線路"
                        },
                        ComposableLambdaKt.rememberComposableLambda(1484057214, true, CmsScreenContentLambda(stateRootPaths, 10), composer4, 54),
                        ComposableLambdaKt.rememberComposableLambda(-521433665, true, HotlineStatusLambda(stateRootPaths), composer4, 54),
                        null,
                        HotlineTestLambda(stateRootPaths, cms, isDialogOpen, 21),
                        composer4,
                        3456,
                        17,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            else -> {
                // Every kind not matched above reaches this branch, which expects a LazyItemScope
                // and an OssBucketSettings capture.
                val scope2 = p1 as LazyItemScope
                val composer4 = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 0x10 && composer4.skipping) {
                    composer4.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-979989273, changed, -1, "com.evtanex.nova.feature.develop.ui.OssBucketSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OssBucketSettingsScreen.kt:69)")
                    }
                    // The title text is fixed; the bucket settings feed only the
                    // OssPathFieldLambda content, and the remaining slots are left null.
                    PageTitleBar.render(
                        null,
                        "Meta Json在OSS桶子中的路徑",
                        ComposableLambdaKt.rememberComposableLambda(1039818791, true, OssPathFieldLambda(captured as OssBucketSettings), composer4, 54),
                        null,
                        null,
                        null,
                        composer4,
                        432,
                        57,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
