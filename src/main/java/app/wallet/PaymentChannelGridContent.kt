/*
 * Renders one full-width payment channel cell, marked selected when its index equals
 * selectedIndex. A click runs a StateResetAction built from kind 0, the deposit view model and
 * this cell's index.
 */
package app.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.data.PaymentChannel as PaymentChannel2

@Composable
fun BoxScope.PaymentChannelGridContent(
    selectedIndex: Int,
    viewModel: DepositViewModel,
    index: Int,
    channel: PaymentChannel2
) {
    val action = StateResetAction(0, viewModel, index)
    paymentChannelItem(
        modifier = Modifier.fillMaxWidth(),
        channelName = channel.name,
        isRecommended = channel.discountRatio,
        hasBonus = channel.isRecommend,
        selected = index == selectedIndex,
        onClick = action
    )
}
