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
import app.form.FormTextField
import app.form.PasswordTextField
import app.form.RegisterPrompt
import app.theme2.AccountScreenThemeLocal
import app.theme2.AuthScreenThemeData
import app.ui.component.PrimaryButton
import app.widget.LoadingOverlay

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
    /**
     * State values are read during composition, so changing any of them recomposes this content.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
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
                // Only an EMPTY result shows error text. Any other validation result leaves the
                // field without a message.
                FormTextField(
                    modifier = Modifier.fillMaxWidth(),
                    iconResId = uiState.accountIconResId,
                    value = viewModel.queryText.value,
                    label = "請輸入帳號",
                    onValueChange = TextFieldUpdateAction(viewModel, 0),
                    error = when (viewModel.resultValue.value) {
                        ValidationError.EMPTY -> "請輸入帳號"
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
                // Although the label states 8–20 characters, this field only shows an error for
                // EMPTY.
                PasswordTextField(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    iconResId = uiState.passwordIconResId,
                    value = viewModel.codeText.value,
                    label = "請輸入密碼(8-20位英數文字)",
                    onValueChange = TextFieldUpdateAction(viewModel, 1),
                    error = when (viewModel.errorValue.value) {
                        ValidationError.EMPTY -> "請輸入密碼"
                        else -> ""
                    },
                    trailingIconResId = uiState.showPasswordIconResId,
                    secondaryTrailingIconResId = uiState.hidePasswordIconResId
                )

                Spacer(modifier = Modifier.size(24.dp))

                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    onClick = AccountScreenActions(viewModel, 1),
                    text = "立即登入",
                    buttonStyle = AccountScreenThemeLocal.accountScreenTheme.current.buttonStyle
                )
                RegisterPrompt(
                    modifier = Modifier.padding(top = 32.dp),
                    promptText = "沒有帳號",
                    actionText = "去註冊",
                    onClick = AccountScreenActions(viewModel, 2)
                )
            }
            // The overlay is drawn last inside the Box, so it covers the form while loading.
            if (viewModel.isLoading.value) {
                LoadingOverlay()
            }
        }
        // The dialog sits outside the Box. It shows whenever depositMessage is non-null, whether
        // or not loading is active.
        viewModel.depositMessage.value?.let { message ->
            MessageDialog(
                message = message
            )
        }
    }
}
