/*
 * Holds one of several click actions as a zero-argument function over three untyped slots and a
 * flag, with kind choosing the branch in invoke. The constructors differ only in parameter order.
 * Each stores kind, first, second, third and flag, and invoke casts the slots back to the types
 * its branch expects. Kinds 0 to 3 run side effects and return Unit, and any other kind returns an
 * array built from its captures.
 */
package app.video.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.prefs.CommonHelpers
import app.model.CdnItem
import app.player.PlayerState
import app.ui.component.ActionState
import app.video.PlayerEvent
import app.video.PlayerViewModel
import app.video.RefreshSourceJob
import app.wallet.CompanyOrderSubmitCoroutine
import app.wallet.DepositViewModel
import kotlinx.coroutines.launch
import novel.theme.NovelScreenThemeData

/**
 * Multi-capture action lambda.
 * kind determines the action type, the captures hold the referenced objects.
 */
@Suppress("UNCHECKED_CAST")
class PlaybackActionLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : () -> Any? {

    /**
     * Like toggle: kind is fixed at 2, with the view model in first, analytics in second, the like
     * state in third and liked as flag.
     */
    constructor(viewModel: PlayerViewModel, liked: Boolean, analytics: Analytics, likeState: MutableState<*>) :
        this(2, viewModel, analytics, likeState, liked)

    /**
     * Same slot layout as the primary constructor with only the argument order changed, so the
     * caller passes kind explicitly; the flag-first variant below works the same way.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, third: Any?, kind: Int) :
        this(kind, first, second, third, flag)

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, first, second, third, flag)

    /** The channel details' confirm (kind 3): submits the company order of the deposit view model. */
    constructor(viewModel: DepositViewModel, context: Context, isEnabled: Boolean, selectedState: MutableState<*>, kind: Int) :
        this(kind, viewModel, context, selectedState, isEnabled)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A true flag turns this branch into a no-op.
                if (!flag) {
                    val focusState = first as PlayerState
                    val autoHideController = second as AutoHideController
                    // Pinned controls are shown with Long.MAX_VALUE so they stay visible;
                    // otherwise they stay up until autoHideDeadline().
                    if (focusState.controlsPinned) autoHideController.show(Long.MAX_VALUE)
                    else autoHideController.show(autoHideDeadline())
                    // Focus mode is entered only after the controls have been shown.
                    val enterFocusMode = third as () -> Unit
                    enterFocusMode()
                }
            }
            1 -> {
                if (!flag) {
                    // Logs the chosen route's authority, then runs RefreshSourceJob on the view
                    // model's scope, so the job is cancelled along with the view model.
                    val route = second as CdnItem
                    val analytics = first as Analytics
                    analytics.logEvent("video_play_click", "選擇線路", "route_id", route.authority)
                    val vm = third as PlayerViewModel
                    vm.viewModelScope.launch { RefreshSourceJob(vm, route.authority).run() }
                }
            }
            2 -> {
                val vm = first as PlayerViewModel
                val isLoading = vm.isReady
                // The value before the flip picks the event: true sends RemoveLike, false sends
                // AddLike.
                val prev = isLoading.value
                isLoading.value = !prev
                if (prev) {
                    vm.sendEvent(PlayerEvent.RemoveLike)
                } else {
                    vm.sendEvent(PlayerEvent.AddLike)
                }
                val likeState = third as MutableState<ActionState>
                val analytics = second as Analytics
                // The analytics event and the like animation state follow the captured flag, not
                // the toggled value; for example, flag true logs remove_like and sets JustRemove.
                if (flag) {
                    analytics.logEvent("video_play_click", "取消喜歡", "content", "remove_like")
                    likeState.value = ActionState.JustRemove
                } else {
                    analytics.logEvent("video_play_click", "點擊喜歡", "content", "like")
                    likeState.value = ActionState.JustAdd
                }
            }
            3 -> {
                val isLoading = third as MutableState<Boolean>
                val context = second as Context
                val depositVm = first as DepositViewModel
                // The context, view model, flag and loading state are wrapped into the completion
                // callback that is handed, with the view model, to CompanyOrderSubmitCoroutine,
                // which runs as the coroutine body on the deposit view model's scope.
                val companyOrderSubmitCoroutine: (Throwable?) -> Unit = ActionLambda(context, depositVm, flag, isLoading)::invoke
                depositVm.viewModelScope.launch(
                    block = CompanyOrderSubmitCoroutine(depositVm, companyOrderSubmitCoroutine),
                )
            }
            else -> {
                val customType = first as String
                val sourceType = customType
                val chapterInfo = second as String
                val isFavorite = chapterInfo
                val isDarkReadingMode = flag
                val novelTheme = third as NovelScreenThemeData
                // Returns the two captured strings, the flag and the theme's dark-mode value as
                // one array, the only branch with a non-Unit result.
                return CommonHelpers.wrapArray(sourceType, isFavorite, isDarkReadingMode, novelTheme.isDarkReadingMode)
            }
        }
        return Unit
    }
}
