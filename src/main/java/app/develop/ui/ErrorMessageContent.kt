package app.develop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import account.ui.DevelopFeatureShowFatalError
import app.ui.component.MessageState

@Composable
fun ErrorMessageContent(state: MutableState<Boolean>) {
    Box(Modifier.fillMaxSize()) {
        // The fatal-error screen (ShowFatalError, as its menu row says) with a test message.
        DevelopFeatureShowFatalError(MessageState("測試錯誤訊息"))
        // Setting the state to false is the only dismiss path; the button sits at the top end over
        // the message.
        TextButton(
            onClick = { state.value = false },
            modifier = Modifier.align(Alignment.TopEnd),
            content = ComposableSingletons2.lambdaDeveloperCloseButton,
        )
    }
}
