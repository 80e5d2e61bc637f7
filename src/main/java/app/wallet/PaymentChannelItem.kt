package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One deposit channel of the selected pay type (PaymentChannelGridContent's cell): its name, its discount ratio
 * ([isRecommended], the channel's discountRatio, shown unless it is zero) and, where [hasBonus] (the channel is
 * recommended), the 推荐 mark; the selected one is filled.
 */
@Composable
fun paymentChannelItem(
    modifier: Modifier,
    channelName: String,
    isRecommended: String,
    hasBonus: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val content: @Composable () -> Unit = {
        Column {
            Text(channelName)
            if (hasBonus) Text("推荐", style = MaterialTheme.typography.caption)
            if (isRecommended.toDoubleOrNull()?.let { it != 0.0 } == true) {
                Text("优惠 $isRecommended", style = MaterialTheme.typography.caption)
            }
        }
    }
    if (selected) Button(onClick = onClick, modifier = modifier) { content() }
    else OutlinedButton(onClick = onClick, modifier = modifier) { content() }
}
