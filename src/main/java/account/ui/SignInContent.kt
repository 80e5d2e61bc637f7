/*
 * Lays out the sign-in form: account and password fields bound to the view model's query and code
 * state, a sign-in button and a register prompt. A loading indicator appears over the form, and a
 * message dialog appears when the view model supplies a message. Edits go through
 * TextFieldUpdateAction with field index 0 or 1, and the two buttons run AccountScreenActions with
 * codes 1 and 2. The view model therefore holds all input and results, while this class only reads
 * state and forwards events.
 */
package account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dialog.MessageDialog
import app.wallet.depositMessage
import account.ui.component.AuthTextFields
import account.ui.component.RegisterPrompt
import androidx.compose.runtime.collectAsState
import app.auth.ClickAction as ValidationError
import app.theme2.LocalAccountScreenTheme
import app.theme2.AuthScreenThemeData
import app.ui.component.PositiveButton
import widget.LoadingIndicator

// ===========================================================================================
// SignInContent: 登入頁面內容
// ===========================================================================================
// 功能:
// 1. 顯示登入表單 (帳號、密碼)
// 2. 處理登入與註冊導向
// 3. 顯示訊息提示
// ===========================================================================================
class SignInContent(
    private val viewModel: AccountViewState,
    private val uiState: AuthScreenThemeData,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box stacks its children, so the LoadingIndicator composed after the Column is drawn over
        // the form rather than below it.
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AuthTextFields.AccountField(
                    modifier = Modifier.fillMaxWidth(),
                    icon = uiState.accountIconResId,
                    value = viewModel.query.value,
                    placeholder = "請輸入帳號",
                    onValueChange = TextFieldUpdateAction(viewModel, 0),
                    error = when (viewModel.result.value) {
                        ValidationError.Empty -> "請輸入帳號"
                        else -> ""
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = MoveFocusDownAction(focusManager)
                    )
                )
                AuthTextFields.PasswordField(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    icon = uiState.passwordIconResId,
                    value = viewModel.code.value,
                    placeholder = "請輸入密碼(8-20位英數文字)",
                    onValueChange = TextFieldUpdateAction(viewModel, 1),
                    error = when (viewModel.error.value) {
                        ValidationError.Empty -> "請輸入密碼"
                        else -> ""
                    },
                    showIcon = uiState.showPasswordIconResId,
                    hideIcon = uiState.hidePasswordIconResId
                )

                Spacer(modifier = Modifier.size(24.dp))

                PositiveButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    onClick = { AccountScreenActions(1, viewModel)() },
                    title = "立即登入",
                    style = LocalAccountScreenTheme.current?.buttonStyle
                )
                RegisterPrompt.Show(
                    modifier = Modifier.padding(top = 32.dp),
                    promptText = "沒有帳號",
                    actionText = "去註冊",
                    onClick = { AccountScreenActions(2, viewModel)() }
                )
            }
            // collectAsState subscribes to loading and recomposes on each emission. Any non-null
            // value shows the indicator, so it disappears only when loading returns to null.
            if (viewModel.loading.collectAsState().value != null) {
                LoadingIndicator()
            }
        }
        // The dialog is composed after the Box and appears whenever depositMessage holds a
        // non-null message; setting it back to null removes the dialog on the next recomposition.
        viewModel.depositMessage.value?.let { message ->
            MessageDialog(
                message = message
            )
        }
    }
}
