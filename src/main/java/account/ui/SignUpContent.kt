/*
 * Builds the sign-up screen inside a box. A header background comes first, then a scrolling form
 * with account, password and confirmation fields, a submit button and a sign-in prompt. Each
 * field's text and error come from the view model's state, and the ClickAction error values are
 * mapped to fixed messages. Text changes go through ViewModelTextSetter, and the two actions go
 * through SignUpFormAction. A loading indicator and a message dialog are drawn last, depending on
 * the view model's state.
 */
package account.ui

import account.ui.component.AuthTextFields
import account.ui.component.RegisterPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.auth.ClickAction
import app.auth.SignUpViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme2.AuthScreenThemeData
import app.theme2.LocalAccountScreenTheme
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import app.ui.component.PositiveButton
import app.ui.component.ViewModelTextSetter
import app.ui.dialog.MessageDialog
import widget.LoadingIndicator

/**
 * The loading indicator and dialog sit in the box after the column of the scrolling form, so the
 * indicator is drawn over the form.
 */
@Composable
fun BoxScope.SignUpContent(
    state: SignUpViewModel,
    uiState: AuthScreenThemeData
) {
    // The header sits outside the scrolling column, so it stays in place while the form scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        BackgroundContainer(
            background = AppBarThemeLocal.current.background,
            content = SignUpContentLambda(state),
        )
        // Padding comes before fillMaxSize and verticalScroll, so the scrollable area itself is
        // inset by 16dp on every side.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(16.dp))
            val account = state.accountInput.value
            // Only Invalid and Empty produce a message. Any other value, including null, gives an
            // empty string.
            val accountError = when (state.accountError.value) {
                ClickAction.Invalid -> "帳號不符合規則"
                ClickAction.Empty -> "請輸入帳號"
                else -> ""
            }
            // ViewModelTextSetter gets index 0 here, 1 for the password and 2 for the confirmation,
            // which keeps the three fields' callbacks distinct.
            AuthTextFields.AccountField(
                Modifier.fillMaxWidth(),
                uiState.accountIconResId,
                account,
                "請輸入6-10位英文字母+數字的組合",
                ViewModelTextSetter(state, 0),
                accountError,
                KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
            )
            Spacer(Modifier.size(16.dp))
            Column {
                val passwordError = state.passwordError.value
                val focusManager = LocalFocusManager.current
                val password = state.passwordInput.value
                // onNext moves focus down, so the Next key on the password field's keyboard takes
                // the user to the confirmation field.
                val keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                )
                AuthTextFields.PasswordField(
                    Modifier.fillMaxWidth(),
                    uiState.passwordIconResId,
                    uiState.showPasswordIconResId,
                    uiState.hidePasswordIconResId,
                    when (passwordError) {
                        ClickAction.Invalid -> "密碼不符合規則"
                        ClickAction.Empty -> "請輸入密碼"
                        else -> ""
                    },
                    password,
                    ViewModelTextSetter(state, 1),
                    "請輸入密碼(8-20位英數字元)",
                    KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                    keyboardActions,
                )
                val confirmPasswordError = state.confirmError.value
                val confirmPassword = state.confirmInput.value
                // The 16dp gap above the confirmation field comes from its own top padding rather
                // than a Spacer, because both password fields share this inner column.
                AuthTextFields.PasswordField(
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    uiState.passwordAgainIconResId,
                    uiState.showPasswordIconResId,
                    uiState.hidePasswordIconResId,
                    when (confirmPasswordError) {
                        ClickAction.Empty -> "請輸入密碼"
                        ClickAction.NotMatch -> "兩次密碼不相符"
                        else -> ""
                    },
                    confirmPassword,
                    ViewModelTextSetter(state, 2),
                    "請再輸入一次相同的密碼",
                )
            }
            Spacer(Modifier.size(32.dp))
            // SignUpFormAction 1 submits the form, and 2 is used by the sign-in prompt below.
            PositiveButton(
                style = LocalAccountScreenTheme.current?.buttonStyle,
                title = "立即註冊",
                onClick = SignUpFormAction(
                    state,
                    1
                ),
            )
            RegisterPrompt.Show(
                Modifier.padding(top = 32.dp),
                "已經有帳號",
                "去登入",
                SignUpFormAction(state, 2)
            )
        }
    }
    // The form's job sets the loading state while it runs.
    if (state.loading.collectAsState().value != null) {
        // The check is for non-null rather than true, so any value the loading flow holds, other
        // than null, shows the indicator.
        LoadingIndicator()
    }
    // The dialog appears while this state is non-null and disappears once it is set back to null.
    val dialog = state.dialog.value
    if (dialog != null) {
        MessageDialog.Show(dialog)
    }
}
