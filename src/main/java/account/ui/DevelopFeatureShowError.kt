/*
 * Shows a fatal error view and lets it open environment tools. Each overload hands its content to
 * BaseShowFatalError, which builds a BookmarkActionRunner from two view models and three
 * remembered states. The runner shares those states with the base, so changes made through it
 * decide whether the environment bottom sheet and the configuration screen appear below the
 * content.
 */
package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.DevelopFeatureViewModel
import app.develop.ui.EnvConfigurationScreen
import app.dialog.EnvSwitcherBottomSheet
import app.ui.component.DepositMessage
import app.video.ui.BookmarkActionRunner
import app.wallet.ShowGameError
import org.koin.androidx.compose.koinViewModel

/**
 * This overload shows the message through ShowGameError and ignores the BookmarkActionRunner
 * that BaseShowFatalError supplies.
 */
@Composable
fun DevelopFeatureShowFatalError(
    message: DepositMessage,
) {
    BaseShowFatalError {
        ShowGameError(message)
    }
}

@Composable
fun DevelopFeatureShowFatalError(
    isRetry: Boolean,
    title: String,
    onRetry: () -> Unit,
) {
    // Uses a fixed message text, and the runner passed in is ignored here as well.
    BaseShowFatalError(
        content = {
            ListItemContentLambda(
                messageRes = "网络异常\n请检查手机网路设置",
                title = title,
                isRetry = isRetry,
                onRetry = onRetry,
            )
        },
    )
}

@Composable
fun BaseShowFatalError(
    content: @Composable (BookmarkActionRunner) -> Unit,
) {
    val navigator = koinViewModel<CooperationViewModel>()
    val overlayState = remember { mutableIntStateOf(0) }
    val isSettingsScreenOn = remember { mutableStateOf(false) }
    val isSwitchEnv = remember { mutableStateOf(false) }

    val viewModel = koinViewModel<DevelopFeatureViewModel>()
    // The flow starts as true, so development is false until the view model emits a value.
    val development = !viewModel.contentFlow.collectAsStateWithLifecycle(initialValue = true).value

    content(
        BookmarkActionRunner(
            development,
            navigator,
            isSwitchEnv,
            overlayState,
            isSettingsScreenOn,
        ),
    )

    if (isSettingsScreenOn.value) {
        // Closing the sheet hides it, resets overlayState to 0 and flips isSwitchEnv, so a first
        // close shows EnvConfigurationScreen and a second close hides it again.
        EnvSwitcherBottomSheet {
            isSettingsScreenOn.value = false
            overlayState.intValue = 0
            isSwitchEnv.value = !isSwitchEnv.value
        }
    }
    if (isSwitchEnv.value) {
        EnvConfigurationScreen()
    }
}
