package account.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import app.theme2.AuthScreenThemeData
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer

/**
 * The sign-in page: the "登入會員" bar on the app-bar background over the sign-in form. The scaffold
 * itself is transparent, so the screen background drawn around it shows through.
 */
@Composable
fun SignInScaffold(state: AccountViewState, themeData: AuthScreenThemeData, focusManager: FocusManager) = Scaffold(
    topBar = { BackgroundContainer(background = AppBarThemeLocal.current.background, content = BackgroundContainerLambda(state)) },
    backgroundColor = Color.Transparent,
) { SignInContent(state, themeData, focusManager)(it) }
