/*
 * A text change callback that writes the new string into one SignUpViewModel input, chosen by
 * field.
 */
package app.ui.component

import app.auth.SignUpViewModel

/**
 * 在 ViewModel 上更新輸入狀態的每內容 onValueChange callback（每欄位）。
 */
class ViewModelTextSetter(
    private val viewModel: SignUpViewModel,
    private val field: Int  // 0 = account, 1 = password, 2 = confirm
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (field) {
            0 -> viewModel.accountInput.value = value
            // Editing the password also clears the password error. Account edits leave every error
            // untouched.
            1 -> {
                viewModel.passwordInput.value = value
                viewModel.passwordError.value = null
            }
            else -> {
                viewModel.confirmInput.value = value
                viewModel.confirmError.value = null
            }
        }
    }
}
