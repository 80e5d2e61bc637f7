package account.ui

import androidx.lifecycle.viewModelScope
import app.auth.AuthAction
import app.auth.SignUpViewModel
import app.auth.signUp
import kotlinx.coroutines.launch

/** The sign-up form's buttons: 1 submits the form, 2 empties it and turns it into the sign-in form. */
class SignUpFormAction(private val viewModel: SignUpViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.viewModelScope.launch { signUp(viewModel) }
            2 -> {
                viewModel.clearInputs()
                viewModel.pageState.value = AuthAction.SignIn
            }
        }
    }
}

/** The sign-up top bar's back button (kind 0): leaves the sign-up form for the sign-in form, as "去登入" does. */
fun SignUpTopBarAction(viewModel: SignUpViewModel, kind: Int): () -> Unit = SignUpFormAction(viewModel, 2)
