package account.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.SignUpViewModel
import app.ui.component.AppTopBar

/** The sign-up form's top bar; its back button runs SignUpTopBarAction 0. */
fun SignUpContentLambda(viewModel: SignUpViewModel): @Composable BoxScope.() -> Unit = {
    AppTopBar(
        title = "註冊會員",
        modifier = Modifier.statusBarsPadding(),
        onBack = SignUpTopBarAction(viewModel, 0),
    )
}
