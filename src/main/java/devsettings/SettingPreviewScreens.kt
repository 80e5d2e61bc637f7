/*
 * Developer screens that open comic pages from typed ids or show wallet screens directly, each
 * taking the navigator (AppConfig) from Koin. The comic screens keep the typed text in remembered
 * state and navigate only when the button is pressed. The wallet previews pass the navigator to
 * the screens' action objects.
 */
package devsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comic.navigation.ComicRoute
import app.discover.navigation.NavGraphActions
import app.ui.component.AppTopBar
import app.video.NavCallback
import app.wallet.GameScreen
import app.wallet.WithdrawScreen
import effects.AppConfig
import game.navigation.GameMenuAction
import gameplay.DepositRoute
import gameplay.WithdrawRoute
import member.BalanceConvertRoute
import org.koin.compose.koinInject

/** Developer test of the comic detail: the comic of the id typed in opens in its detail screen. */
@Composable
fun ComicDetailSettingScreen() {
    val nav = koinInject<AppConfig>()
    // Remembered so the typed text survives recomposition; it starts empty, and an empty id is
    // passed on as is.
    val comicId = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "漫畫詳情", onBack = nav::navigateUp)
        TextField(comicId.value, { comicId.value = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text("comicId") })
        // The route string comes from ComicRoute.describe() with whatever was typed, without any
        // check.
        Button({ nav.navigate(ComicRoute(comicId.value).describe()) }, Modifier.padding(horizontal = 16.dp)) { Text("開啟") }
    }
}

/** Developer test of the chapter reader: the chapter of the ids typed in opens in the reader. */
@Composable
fun ComicReadSettingScreen() {
    val nav = koinInject<AppConfig>()
    val comicId = remember { mutableStateOf("") }
    // Separate state for each field; both go into the URL below.
    val chapterId = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "漫畫閱讀", onBack = nav::navigateUp)
        TextField(comicId.value, { comicId.value = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text("comic_id") })
        TextField(chapterId.value, { chapterId.value = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text("chapter_id") })
        // The reader URL is built by string templates from both fields, with
        // recover_last_read_position fixed to false.
        Button(
            { nav.navigate("/comic/read?comic_id=${comicId.value}&chapter_id=${chapterId.value}&recover_last_read_position=false") },
            Modifier.padding(horizontal = 16.dp),
        ) { Text("開啟") }
    }
}

/** Preview of the withdraw screen, as the graph's withdraw destination shows it. */
@Composable
fun WithdrawSettingScreen() {
    val nav = koinInject<AppConfig>()
    // NavCallback gets the navigator with kind 14, and GameMenuAction wraps the same navigator.
    WithdrawScreen(NavCallback(nav, 14), GameMenuAction(nav))
}

/** Preview of the game lobby, with the lobby's own navigations. */
@Composable
fun GameSettingScreen() {
    val nav = koinInject<AppConfig>()
    // Empty padding; deposit, withdraw and balance conversion each navigate to their route object,
    // and the lobby's other actions go through NavGraphActions kind 9.
    GameScreen(
        PaddingValues(),
        depositAction = { nav.navigate(DepositRoute) },
        withdrawAction = { nav.navigate(WithdrawRoute) },
        gameActions = NavGraphActions(nav, 9),
        quotaTransferAction = { nav.navigate(BalanceConvertRoute) },
    )
}
