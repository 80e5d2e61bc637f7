/*
 * Builds the member API setting screen and its add-authority dialog. MemberApiSettingScreen makes
 * the system bars transparent, takes a DetailViewModel from Koin and fills a Scaffold with a top
 * bar and content built from that view model. AddHotlineButton keeps a local flag: a tap sets it,
 * which puts the dialog into composition, and every dialog action clears it before reaching
 * viewModel.onAction.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.develop.ui.MemberApiUiAction as UiActionLambda
import app.model.ContentType
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import org.koin.androidx.compose.koinViewModel

@Composable
fun AddMemberApiAuthorityDialog(uiAction: UiActionLambda) {
    // Remembered inside the dialog, so the typed key starts empty each time the dialog opens
    // again.
    val apiKey = remember { mutableStateOf("") }
    // Outside taps are ignored; a back press still reaches onDismissRequest, which sends the
    // cancel action.
    val dialogProperties = DialogProperties(
        dismissOnClickOutside = false
    )
    Dialog(
        onDismissRequest = remember(uiAction) {
            { uiAction(MemberApiSettingAction.OnCancelAuthenticationApiKey) }
        },
        properties = dialogProperties
    ) {
        AddMemberApiAuthorityDialogContent(
            apiKey = apiKey,
            uiAction = uiAction
        )
    }
}


@Composable
fun MemberApiSettingScreen() {
    val systemUiController = rememberSystemUiController()
    // Runs after every successful composition, so the bar colour is set again on each
    // recomposition.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }

    val viewModel: DetailViewModel = koinViewModel()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MemberApiSettingLambda(1, viewModel)() },
        content = { paddingValues -> MemberApiSettingContent(viewModel, paddingValues) },
    )
}



@Composable
fun AddHotlineButton(modifier: Modifier) {
  var enable by remember { mutableStateOf(false) }
    if (enable) {
        // The view model is only resolved while the dialog is shown.
        val viewModel = koinViewModel<DetailViewModel>()
        // Any action, the cancel one included, closes the dialog first and is then forwarded.
        AddMemberApiAuthorityDialog(UiActionLambda { action ->
            enable = false
            viewModel.onAction(action)
        })
    }
    Button(
        onClick = { enable = true },
        modifier = modifier,
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

fun addItems(
    items: LazyListScope,
    setting: ContentType,
) {
    with(items) {
        item { ContentTypeItem(setting) }
    }
}
