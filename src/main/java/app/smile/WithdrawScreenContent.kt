package app.smile

import account.ui.DevelopFeatureShowFatalError
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.component.BackgroundContainer
import app.wallet.AddAccountContent
import app.wallet.ApplyWithdrawContent
import app.wallet.InitInfoLoadingContent
import app.wallet.SetUpPasswordContent
import app.wallet.WithdrawAppBar
import app.wallet.WithdrawPhase
import app.wallet.WithdrawViewModel
import app.wallet.depositMessage
import app.ui.component.solidBackground
import androidx.compose.ui.graphics.Color
import ui.gamescreen.GameScreenThemeData

/**
 * The withdraw screen under its top bar, on the theme's background: the step [phase] names, or
 * the password set-up while [isPasswordEditing]. Back leaves the password editing through
 * [action4Way] while it is on, else the screen through [onBack].
 */
@Composable
fun WithdrawScreenContent(
    theme: GameScreenThemeData,
    viewModel: WithdrawViewModel,
    isPasswordEditing: MutableState<Boolean>,
    phase: WithdrawPhase,
    onBack: () -> Unit,
    onSwitch: () -> Unit,
    action4Way: () -> Unit,
) {
    BackgroundContainer(Modifier.fillMaxSize(), theme.background ?: solidBackground(Color.Black)) {
        Column(Modifier.fillMaxSize()) {
            WithdrawAppBar(
                title = "取款",
                modifier = Modifier.statusBarsPadding(),
                subtitle = "",
                onBack = if (isPasswordEditing.value) action4Way else onBack,
                onRightClick = onSwitch,
            )
            when {
                isPasswordEditing.value || phase == WithdrawPhase.SetUpPassword -> SetUpPasswordContent()
                phase == WithdrawPhase.Loading -> InitInfoLoadingContent()
                phase == WithdrawPhase.AddAccount -> AddAccountContent()
                else -> ApplyWithdrawContent(Modifier)
            }
        }
        // A failure of a step (a refused PIN, a refused order) shows as the other wallet pages show theirs.
        viewModel.depositMessage.value?.let { DevelopFeatureShowFatalError(it) }
    }
}
