package app.ui.coinnotenough

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.chapter.AppTextFieldKt

/** The coins-not-enough dialog's parts: its style, its body and the dialog itself. */
internal object SecondaryConstrainBlock {
    /** The dialog's style (header image); none by default. */
    val LocalStyleData = staticCompositionLocalOf(CoinNotEnoughStyleDataFactory)

    /** The message and the button that closes the dialog with [onConfirm]. */
    @Composable
    fun CoinNotEnoughBody(onConfirm: AppTextFieldKt) {
        Column(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("金幣餘額不足")
            TextButton(onClick = onConfirm) { Text("確定") }
        }
    }

    /** The card of [ShowCoinNotEnoughDialogContent] in a dialog; closing it either way runs [onDismiss]. */
    @Composable
    fun CoinNotEnoughDialog(onDismiss: AppTextFieldKt) =
        Dialog(onDismissRequest = onDismiss) { ShowCoinNotEnoughDialogContent(onDismiss) }
}

/** The dialog the short-video player shows when the member's coins can't buy the video. */
@Composable
fun CoinNotEnoughDialog(onDismiss: AppTextFieldKt) = SecondaryConstrainBlock.CoinNotEnoughDialog(onDismiss)
