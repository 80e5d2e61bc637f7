/*
 * Packs four different callbacks into one function object that takes an untyped argument. Each
 * public constructor fixes a case number and stores its inputs in three untyped slots. invoke then
 * casts those slots back according to that number, so a slot of the wrong type fails with a
 * ClassCastException. The seek case updates a position and holds the controls on screen. The
 * deposit and link cases report errors by toast, and the banner case navigates and then starts a
 * loading coroutine.
 */
package app.video.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.banner.BannerData
import effects.AppConfig
import kotlinx.coroutines.launch
import app.home.data.TextValue
import playback.ButtonShapeStyle
import navigation2.NavigationHelper
import app.settings.RelatedVideosLoader
import app.settings.SettingsViewModel
import app.auth.showStyledToast
import app.wallet.DepositViewModel

/**
 * Private, so an instance can only come from a secondary constructor, which keeps each case number
 * paired with slots of the types its branch casts them to.
 */
class ActionLambda private constructor(
    val caseId: Int,
    val flag: Boolean,
    val state: Any?,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?) -> Any? {
    constructor(context: Context, viewModel: DepositViewModel, flag: Boolean, state: MutableState<*>) :
        this(2, flag, state, context, viewModel)
    constructor(context: Context, flag: Boolean, launcher: ManagedActivityResultLauncher<*, *>, state: MutableState<*>) :
        this(3, flag, state, context, launcher)
    constructor(config: AppConfig, context: Context, flag: Boolean, viewModel: SettingsViewModel) :
        this(4, flag, config, context, viewModel)
    constructor(flag: Boolean, state: MutableState<Any?>, visibleState: MutableState<Any?>, controller: AutoHideController) :
        this(0, flag, state, visibleState, controller)

    /**
     * Returns Unit for every case except the banner case, which returns the Job started by launch.
     */
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0 -> {
                val position = (o as ButtonShapeStyle).fraction
                // When flag is true, the argument is still cast but nothing changes.
                // Long.MAX_VALUE pushes the controller's deadline as far off as a Long allows,
                // while SeekEndedHandler passes autoHideDeadline() instead.
                if (!flag) {
                    (state as MutableState<Any?>).value = ButtonShapeStyle(position)
                    (arg1 as MutableState<Any?>).value = true
                    (arg2 as AutoHideController).show(Long.MAX_VALUE)
                }
            }
            // kind 1: WorkManager internals (its worker-stop trace), merged in by the minifier; the library jar holds them
            // A null error means success. Both outcomes clear the loading and submitting flags.
            2 -> {
                val error = o as Throwable?
                val context = arg1 as Context
                if (error != null) {
                    val localizedMessage = error.getLocalizedMessage()
                    // Falls back to a fixed text when the throwable has no localized message.
                    context.showStyledToast(localizedMessage ?: "未知錯誤")
                } else {
                    context.showStyledToast("申請已提交")
                }
                val viewModel = arg2 as DepositViewModel
                viewModel.isLoadingInput.value = false
                viewModel.isSubmittingInput.value = false
                // Unlike the toasts and flag resets above, this write is skipped when flag is
                // true.
                if (!flag) {
                    (state as MutableState<Any?>).value = true
                }
            }
            3 -> {
                val result = o as Result<*>
                val state = this.state as MutableState<Any?>
                val context = arg1 as Context
                try {
                    val launcher = arg2 as ManagedActivityResultLauncher<Intent, *>
                    if (result.isSuccess) {
                        // A success value that is not a TextValue throws a ClassCastException
                        // here, and the catch below turns it into a toast like any other failure.
                        val link = result.getOrThrow() as TextValue
                        val uri = Uri.parse(link.value)
                        launcher.launch(Intent("android.intent.action.VIEW", uri))
                    }
                    // exceptionOrNull is null on success, so this block runs only for a failed
                    // Result.
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        val localizedMessage = error.getLocalizedMessage()
                        context.showStyledToast(localizedMessage ?: "未知錯誤")
                        if (!flag) {
                            state.value = true
                        }
                    }
                } catch (e: Throwable) {
                    val throwable = e
                    val localizedMessage = throwable.getLocalizedMessage()
                    context.showStyledToast(localizedMessage ?: "未知錯誤")
                    if (!flag) {
                        state.value = true
                    }
                }
            }
            else -> {
                val adv = o as BannerData
                // Reached by case 4, the only constructor left. Navigation runs first, then
                // related videos for the banner's id and source load in the view model's scope,
                // which cancels the work when the view model is cleared.
                NavigationHelper.handleInternalLink(adv, state as AppConfig, arg1 as Context, flag)
                val id = adv.id
                val viewModel = arg2 as SettingsViewModel
                val viewModelScope = viewModel.viewModelScope
                val source = adv.source
                return viewModelScope.launch(block = RelatedVideosLoader(id, source, viewModel, null))
            }
        }
        return Unit
    }
}
