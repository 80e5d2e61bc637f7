/*
 * Lays out the balance-convert page as two composables that share one TransferViewModel from Koin.
 * convertContent shows the wallet total and one row per game balance from gameBalanceFlow, takes a
 * whole-number amount, and on click launches SuspendActionRunner in the view model's scope with a
 * focus-clearing lambda and the typed amount. convertOverlay draws ProgressView over the page
 * while isValid is true, and the same flag disables the convert button.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.home.data.Balance
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import widget.ProgressView

/**
 * The balance-convert form: the wallet total and each game's balance, the amount and the convert
 * button, which runs SuspendActionRunner (the keyboard closes, the amount is transferred, the
 * balances are fetched again; a failure goes to the view model's error event).
 */
@Composable
fun convertContent(paddingValues: PaddingValues) {
    val viewModel = koinViewModel<TransferViewModel>()
    val balance = viewModel.usdtRepository.source.gameBalanceFlow.collectAsStateWithLifecycle().value
    // The flag is cast to Boolean, so isValid must hold a Boolean here. While it is true the
    // button stays disabled, which stops a second transfer from being started on top of one that
    // is running.
    val busy = viewModel.isValid.collectAsStateWithLifecycle().value as Boolean
    // The amount survives configuration changes through rememberSaveable. It starts empty, so the
    // button starts disabled.
    var amount by rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    Column(
        Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With no balance loaded yet the total falls back to 0f and shows as 0.0.
        Text("钱包余额 ${balance?.total ?: 0f}", style = MaterialTheme.typography.subtitle1)
        // A null balance or list gives no rows. Each entry is cast to Balance.
        balance?.list.orEmpty().forEach { item ->
            val game = item as Balance
            Row { Text(game.name, Modifier.weight(1f)); Text(game.balance) }
        }
        OutlinedTextField(
            value = amount,
            onValueChange = { amount = it.filter(Char::isDigit) },
            label = { Text("请输入转换金额") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        // The coroutine runs in viewModelScope rather than the composition's scope, so leaving the
        // page does not cancel it. The amount is captured at the moment of the click.
        Button(
            onClick = { viewModel.viewModelScope.launch(block = SuspendActionRunner({ focusManager.clearFocus() }, viewModel, amount)) },
            enabled = amount.isNotEmpty() && !busy,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("确认转换") }
    }
}

/** The spinner over the convert page while a transfer runs (TransferViewModel.isValid). */
@Composable
fun convertOverlay(modifier: Modifier) {
    val viewModel = koinViewModel<TransferViewModel>()
    if (viewModel.isValid.collectAsStateWithLifecycle().value as Boolean) ProgressView(modifier)
}
