package account.ui

/** The sign-in fields' onValueChange: 0 sets the account, 1 the password; typing clears that field's error. */
class TextFieldUpdateAction(private val viewModel: AccountViewState, private val field: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        if (field == 0) {
            viewModel.query.value = value
            viewModel.result.value = null
        } else {
            viewModel.code.value = value
            viewModel.error.value = null
        }
    }
}
