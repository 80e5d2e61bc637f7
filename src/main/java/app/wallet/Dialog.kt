/*
 * Shows a customer-service contact list in two containers, a bottom sheet and a centered window
 * dialog, plus a fund-security warning dialog that reports an integer result. Both
 * customer-service containers pass their URL list to CustomerServiceSheetContent, which draws the
 * header and one row per entry. Colors come from the game-screen theme composition local, so a
 * theme provider must sit above these composables.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.launch
import app.game.R
import ui.gamescreen.LocalGameScreenTheme as LocalGameScreenThemeData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerServiceDialog(
    customerServiceUrlList: List<String>,
    onDismissRequest: () -> Unit,
    onClickWebsite: () -> Unit
) {
    val walletCardTheme = LocalGameScreenThemeData.current
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // state.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // The drag handle is empty; the sheet closes through hide() or onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        ),
        containerColor = walletCardTheme.customerServiceDialogBackground,
        dragHandle = {}
    ) {
        CustomerServiceSheetContent(
            modifier = Modifier,
            onItemClick = { type ->
                scope.launch {
                    // hide() suspends until the slide-out animation finishes, so the completion
                    // handler runs only after that point.
                    sheetState.hide()
                }.invokeOnCompletion {
                    // The completion handler also runs if the job is cancelled part way through.
                    // Checking isVisible means onClickWebsite fires only when the sheet really
                    // closed.
                    if (!sheetState.isVisible) {
                        onClickWebsite()
                    }
                }
            },
            enabled = false,
            list = customerServiceUrlList
        )
    }
}

@Composable
fun CustomerServiceHorizontalDialog(
    customerServiceUrlList: List<String>,
    onDismissRequest: () -> Unit,
    onClickWebsite: () -> Unit
) {
    // In this centered window dialog a row tap calls onClickWebsite at once, because there is no
    // sheet animation to wait for.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onDismissRequest,

    ) {
        CustomerServiceSheetContent(
            modifier = Modifier,
            onItemClick = { type ->
                onClickWebsite()
            },
            enabled = false,
            list = customerServiceUrlList
        )
    }
}
@Composable
fun FundSecurityDialog(
    onResult: (result: Int) -> Unit // 1-确定 2-取消 3-忽略
) {
    // remember is keyed on onResult, so the wrapper lambda is rebuilt only when the caller passes
    // a different callback. Otherwise the same lambda instance is kept across recompositions.
    val resultCallbackAction = remember(onResult) { { onResult(2) } }
    // Back press and outside taps are both turned off. Those two actions therefore do not trigger
    // the dismiss callback, which would report 2.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = resultCallbackAction,
        properties = androidx.compose.ui.window.DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // FundSecurityWarning receives the raw onResult, so the dialog's result values come from
        // that composable.
        FundSecurityWarning(onResult)
    }
}
@Composable
internal fun CustomerServiceSheetContent(
    modifier: Modifier,
    enabled: Boolean,
    list: List<String>,
    onItemClick: (index: Int) -> Unit
) {
    val walletCardTheme = LocalGameScreenThemeData.current
    val context = LocalContext.current
    // The panel has a fixed height of 493dp. After 24dp top and 51dp bottom padding, the column
    // keeps 418dp for the avatar, texts and list.
    val  customerServiceDialogModifier = Modifier
        .width(Dp.Unspecified)
        .background(walletCardTheme.customerServiceDialogBackground)
        .height(493.dp)
        .padding(
            start = 23.5.dp,
            top = 24.dp,
            end = 23.5.dp,
            bottom = 51.dp,
        )
    // spacedBy adds 8dp between children. Together with the 8dp Spacer, the description and the
    // list end up 8 + 8 + 8 = 24dp apart.
    Column (modifier = customerServiceDialogModifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally){
        // avatar image
        Image(
            painter = painterResource(id = R.drawable.img_customer_avatar),
            contentDescription = "customer_avatar",
            modifier = Modifier.size(56.dp),
        )
        Text(
            text = "7x24在线客服",
            style = TextStyle(
                color = walletCardTheme.customerServiceDialogTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
            ),
        )
        // Customer Service Information
        Text(
            text = "专业客服在线对话，为您解决遇到的问题",
            style = TextStyle(
                color = walletCardTheme.customerServiceDialogTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
            ),
        )
        // 间隔 8dp
        Spacer(modifier = Modifier.size(8.dp))
        // Customer Service List
        LazyColumn() {
            // withIndex pairs each URL with its position. CustomerServiceItem gets that index
            // along with onItemClick, so a tap can report which entry it came from.
            items(list.withIndex().toList()) { it ->
                CustomerServiceItem(context, it.index, onItemClick, it.value, walletCardTheme)
            }
        }
    }
}
