/*
 * Builds the deposit form and the self-transfer account page, both on one DepositViewModel from
 * Koin. depositContent keeps each choice as an index in a view-model flow: the pay type in
 * channelState, the channel in minAmountInput and the fixed amount in maxAmountInput. On each
 * recomposition it resolves those indices against paymentMethodListFlow. The typed amount lives in
 * remarkInput. The name is written to accountInput and read back through accountFlow.
 * channelDetailContent shows the ChannelDetail held in result and writes its name or hash field to
 * that same accountInput.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.data.ChannelDetail
import app.home.data.PaymentType
import org.koin.androidx.compose.koinViewModel

/** One choice of the deposit form; the selected one is filled. */
@Composable
private fun DepositChoice(text: String, selected: Boolean, onClick: () -> Unit) {
    // Both variants take the same click; only the filled look marks the selection.
    if (selected) Button(onClick = onClick) { Text(text) } else OutlinedButton(onClick = onClick) { Text(text) }
}

/**
 * The deposit form: the pay types, the selected type's channels, the amount (typed within the
 * channel's range, or one of its fixed amounts), the depositor's name where the type asks for it
 * (Debit, EightZeroEight), and the deposit button ([onSelect], PaymentClickLambda kind 0).
 * Choices go through StateResetAction, which clears what depends on them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun depositContent(paddingValues: PaddingValues, onSelect: () -> Unit) {
    val viewModel = koinViewModel<DepositViewModel>()
    val methods by viewModel.limitUseCase.source.paymentMethodListFlow.collectAsStateWithLifecycle()
    val typeIndex by viewModel.channelState.collectAsStateWithLifecycle()
    val channelIndex by viewModel.minAmountInput.collectAsStateWithLifecycle()
    val fixedIndex by viewModel.maxAmountInput.collectAsStateWithLifecycle()
    val amount by viewModel.remarkInput.collectAsStateWithLifecycle()
    val name by viewModel.accountFlow.collectAsStateWithLifecycle()
    // getOrNull turns an index past the list's end into null instead of an exception. For example,
    // typeIndex 2 with two methods hides the channel section.
    val method = methods.getOrNull(typeIndex)
    // The channel is null when no method is selected or the channel index is out of range. That
    // hides the amount section and disables the deposit button.
    val channel = method?.channels?.getOrNull(channelIndex)
    Column(
        Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("支付方式", style = MaterialTheme.typography.subtitle1)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Kind 1 marks a pay-type choice; kind 2 further down marks a fixed-amount choice.
            // Each passes its own index i.
            methods.forEachIndexed { i, m -> DepositChoice(m.name, i == typeIndex, StateResetAction(1, viewModel, i)) }
        }
        if (method != null) {
            Text("支付通道", style = MaterialTheme.typography.subtitle1)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each channel gets its own Box. PaymentChannelGridContent receives the current
                // channelIndex along with its own index i, so it can draw itself as selected.
                method.channels.forEachIndexed { i, c -> Box { PaymentChannelGridContent(channelIndex, viewModel, i, c) } }
            }
        }
        if (channel != null) {
            Text("存款金额", style = MaterialTheme.typography.subtitle1)
            // amountType 1 means a free amount typed within the channel's range. Any other value
            // offers the channel's fixed amounts as buttons instead.
            if (channel.amountType == 1) {
                // The label shows the range from the channel, for example "100 - 5000". Input is
                // filtered to digits, so only whole amounts reach remarkInput.
                OutlinedTextField(
                    value = amount,
                    onValueChange = { viewModel.remarkInput.value = it.filter(Char::isDigit) },
                    label = { Text("${channel.minAmount} - ${channel.maxAmount}") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each fixed amount is cast to Number and truncated with toInt, so 100.0 shows
                    // as "100" and 99.9 as "99".
                    channel.specificAmounts.forEachIndexed { i, a ->
                        DepositChoice((a as Number).toInt().toString(), i == fixedIndex, StateResetAction(2, viewModel, i))
                    }
                }
            }
            // Only Empty and Invalid produce a message; any other value, including null, shows
            // nothing.
            when (viewModel.depositFee.value) {
                AmountValidation.Empty -> Text("请输入存款金额", color = MaterialTheme.colors.error)
                AmountValidation.Invalid -> Text("存款金额不符合通道限额", color = MaterialTheme.colors.error)
                else -> {}
            }
        }
        // The name field appears only for the Debit and EightZeroEight types. A null method
        // matches neither.
        if (method?.type == PaymentType.Debit || method?.type == PaymentType.EightZeroEight) {
            OutlinedTextField(
                value = name,
                onValueChange = { viewModel.accountInput.value = it },
                label = { Text("请输入存款人姓名") },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The button needs only a resolved channel; this form does not check the amount itself
        // before onSelect.
        Button(onClick = onSelect, enabled = channel != null, modifier = Modifier.fillMaxWidth()) { Text("立即存款") }
    }
}

/**
 * The receiving account of a self-transfer channel (the channel detail the view model fetched),
 * each field with its copy button, then the member's real name (or, for USDT, the last five
 * characters of the transfer hash) and the confirm button ([onSelect], PlaybackActionLambda kind 3,
 * which submits the company order).
 */
@Composable
fun channelDetailContent(paddingValues: PaddingValues, onSelect: () -> Any?) {
    val viewModel = koinViewModel<DepositViewModel>()
    // result is cast to ChannelDetail?. Before the fetch completes it is null, so every row shows
    // an empty value.
    val detail = viewModel.result.collectAsStateWithLifecycle().value as ChannelDetail?
    val payType by viewModel.selectedPayType.collectAsStateWithLifecycle(null)
    val remark by viewModel.accountFlow.collectAsStateWithLifecycle()
    val clipboard = LocalClipboardManager.current
    // SelfUSDT shows a single TRC-20 address row; every other type shows the four bank rows.
    val usdt = payType?.type == PaymentType.SelfUSDT
    val data = detail?.data
    val rows = if (usdt) listOf("TRC-20地址" to data?.receiptAccount) else listOf(
        "銀行名稱" to data?.receiptBank, "銀行支行" to data?.branchName,
        "銀行帳戶" to data?.receiptAccount, "名稱" to data?.receiptName,
    )
    Column(
        Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("帳戶資訊", style = MaterialTheme.typography.subtitle1)
        rows.forEach { (label, value) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.width(96.dp))
                Text(value.orEmpty(), Modifier.weight(1f))
                // Copy puts the shown value on the clipboard; a missing value copies an empty
                // string.
                TextButton(onClick = { clipboard.setText(AnnotatedString(value.orEmpty())) }) { Text("复制") }
            }
        }
        // This field edits the same accountInput as the depositor-name field in depositContent, so
        // a name typed there already appears here.
        OutlinedTextField(
            value = remark,
            onValueChange = { viewModel.accountInput.value = it },
            label = { Text(if (usdt) "请输入转帐哈希值末5码" else "请输入真实姓名") },
            modifier = Modifier.fillMaxWidth(),
        )
        // onSelect returns Any?, so it is wrapped in a lambda to match the Unit-returning onClick.
        Button(onClick = { onSelect() }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors()) { Text("我已完成转帐") }
    }
}
