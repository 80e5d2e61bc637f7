/*
 * Builds the launch screen by stacking caller-supplied background content, a full-size backdrop, a
 * centered logo and a bottom strip in one Box. It collects the main view model's state and dialog
 * flows with lifecycle awareness. The dialog's ordinal picks the overlay: the app update UI, an
 * update reminder, or the cooperation QR-code request shown as loading, error or the caller's
 * success content. Both QR outcomes pass a ConfirmDismissAction that clears the cooperation
 * pending value and switches back to the update reminder.
 */
package app.launch

import account.ui.CooperationViewModel
import actions.ScreenAction
import android.support.v4.media.session.b
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dialog.ErrorDialog
import errors.errorMessage
import app.calreria.MainScreenActions
import app.update.ui.AppUpdate
import theme.ColorItem
import org.koin.androidx.compose.koinViewModel
import state.ErrorState as Failure
import state.LoadingState as Loading
import state.LoadSuccess as Success
import app.model.ConfigPriority as UpdateType
import widget.LoadingIndicator

@Composable
fun LaunchScreenContent(
    backgroundContent: @Composable BoxScope.() -> Unit,
    successContent: @Composable (String, Any?, () -> Unit) -> Unit,
) {
    // Children are drawn in call order, so the background sits beneath the backdrop, logo and
    // footer.
    Box(modifier = Modifier.fillMaxSize()) {
        backgroundContent()

        val viewModel: MainViewModel = koinViewModel()
        LaunchBackdrop(Modifier.fillMaxSize())
        LaunchLogo(Modifier.align(Alignment.Center))
        AgentInviteCodeAndAppVersion(Modifier.fillMaxWidth().align(Alignment.BottomCenter))
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current
        val cooperationViewModel: CooperationViewModel = koinViewModel()
        // Stays null until the first state arrives, and no overlay is drawn before then.
        val uiState = viewModel.state.collectAsStateWithLifecycle(null).value
        // Starts at LaunchDialog.None until the dialog flow emits.
        val pendingState = viewModel.dialog.collectAsStateWithLifecycle(LaunchDialog.None).value

        // 根据弹框类型显示对应的UI组件
        uiState?.let { currentState ->
            when (pendingState.ordinal) {
                0 -> {
                    AppUpdate(currentState, ColorItem(), MainScreenActions(2, viewModel))
                }
                1 -> {
                    // The reminder can only be dismissed when the update is not forced
                    val dismissible = currentState.priority != UpdateType.Force
                    // Back press and outside clicks are both turned off in the properties passed
                    // here, and dismissible is passed as a separate argument.
                    b(
                        "\u66f4\u65b0\u63d0\u9192",
                        "\u67e5\u770b\u8eab\u4efd\u5361",
                        "\u7acb\u5373\u66f4\u65b0",
                        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                        dismissible,
                        ScreenAction(viewModel, cooperationViewModel, uriHandler, context, 10),
                    )
                }
                2 -> {
                    // Falls back to an empty string while no QR code value has been collected.
                    val label = cooperationViewModel.qrCode.collectAsStateWithLifecycle(null).value ?: ""
                    // A null result draws nothing, and the two ConfirmDismissAction kinds behave
                    // the same because invoke never reads kind.
                    when (val requestState = cooperationViewModel.getQRCodeResult.value) {
                        null -> Unit
                        is Loading -> LoadingIndicator()
                        is Failure -> ErrorDialog(
                            errorMessage(requestState.error),
                            ConfirmDismissAction(cooperationViewModel, viewModel, 0),
                        )
                        is Success<*> -> successContent(
                            label,
                            requestState.data,
                            ConfirmDismissAction(cooperationViewModel, viewModel, 1),
                        )
                        else -> Unit
                    }
                }
                // Ordinal 3 and any other ordinal draw no overlay.
                3 -> Unit
                else -> Unit
            }
        }
    }
}
