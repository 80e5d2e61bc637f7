/*
 * Builds two dialog pieces coloured by GameScreenThemeData. CustomerServiceItem is one row of the
 * customer-service sheet and gets its theme as a parameter. FundSecurityWarning reads the theme
 * from LocalGameScreenTheme and reports which button was pressed as a number.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.gamescreen.GameScreenThemeData

/** One line of the customer-service sheet: 客服N and a button that opens [url] and reports [index]. */
@Composable
fun CustomerServiceItem(
    context: Context,
    index: Int,
    onItemClick: (index: Int) -> Unit,
    url: String,
    theme: GameScreenThemeData
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index is zero-based and the label is one-based, so index 0 shows 客服1.
            Text(text = "客服${index + 1}", color = theme.customerServiceDialogTextColor)
            // The URL is opened first; onItemClick then receives the same zero-based index, not
            // the shown number.
            Button(
                onClick = {
                    openInBrowser(context, url)
                    onItemClick(index)
                },
                shape = RoundedCornerShape(99.dp),
                colors = ButtonDefaults.buttonColors(containerColor = theme.customerServiceDialogItemButtonColor)
            ) {
                Text(text = "在线咨询")
            }
        }
        HorizontalDivider(color = theme.customerServiceDialogDividerColor)
    }
}

/** The fund-security notice: 确定 reports 1, 取消 2, 忽略 3 to [onResult]. */
@Composable
fun FundSecurityWarning(onResult: (result: Int) -> Unit) {
    // The theme comes from the composition local rather than a parameter, so a caller must provide
    // LocalGameScreenTheme above this.
    val theme = ui.gamescreen.LocalGameScreenTheme.current
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = "为了您的资金安全，请先设置资金密码", color = theme.customerServiceDialogTextColor)
        // On screen the buttons run 忽略, 取消, 确定 from left to right, which reports 3, 2, 1: the
        // reverse of the code order.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onResult(3) }) { Text(text = "忽略") }
            Button(onClick = { onResult(2) }) { Text(text = "取消") }
            Button(onClick = { onResult(1) }) { Text(text = "确定") }
        }
    }
}
