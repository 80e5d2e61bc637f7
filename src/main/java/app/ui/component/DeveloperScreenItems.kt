package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.develop.ui.AppListTile
import app.develop.ui.ClearCredentialsAction
import app.develop.ui.ListTile
import app.develop.ui.ToggleStateAction
import app.develop.ui.moreCaption
import app.develop.ui.DeveloperScreenLambda
import app.flow.DelegatingAction
import app.wallet.FlagResetCallback

// One class backs several lambdas; kind picks the body that runs.
class DeveloperScreenItems(
    val action: () -> Any?,
    val kind: Int
) {

    /**
     * kind picks the body: 0 returns a modifier (p1 is the modified Modifier), 1 and 2 emit list
     * tiles and return Unit, and any other value only runs action and returns null.
     */
    @Composable
    fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Clickable modifier without an indication
                // noRippleClickable (Modifier.kt:9)
                // The interaction source is created once and then read back on every
                // recomposition, so clicks keep using the same source object.
                val src = remember { MutableInteractionSource() }
                // remember(action) forces a new DelegatingAction when a different action instance
                // arrives; otherwise the remembered callback would keep calling the old one.
                val click = remember(action) { DelegatingAction(action, 26) }
                // With indication = null no press feedback is drawn; the remembered source still
                // receives the press interactions.
                return (p1 as Modifier).clickable(
                    interactionSource = src,
                    indication = null,
                    onClick = { click() }
                )
            }
            1 -> {
                // addClearAccessTokenListTile (DeveloperScreen.kt:604)
                // Dialog visibility starts as false and survives recomposition, so the
                // confirmation stays hidden until the click toggle flips it.
                val showDialog = remember { mutableStateOf(false) }
                // The toggle depends only on the remembered state, so it is built once.
                val onLongClick = remember { ToggleStateAction(showDialog, 7) }
                ListTile(title = "清除AccessToken", onClick = { onLongClick() })

                // The dialog and its callback are composed only while the state is true.
                if (showDialog.value) {
                    // A new callback is built when action changes. The cast requires action to
                    // be a ClearCredentialsAction for kind 1; any other type throws
                    // ClassCastException here.
                    val onConfirm = remember(action) {
                        FlagResetCallback(showDialog, action as ClearCredentialsAction, 1)
                    }
                    android.support.v4.media.session.b_2.c(message = "確定要清除AccessToken?", onResult = onConfirm)
                }
                return Unit
            }
            2 -> {
                // environment (DeveloperScreen.kt:517): the current environment and CMS version under the title
                AppListTile(title = "連線環境設定", subtitle = DeveloperScreenLambda, trailing = moreCaption, onClick = { action() })
                return Unit
            }
            else -> {
                // This branch uses the argument not at all.
                action.invoke()
                return null
            }
        }
    }
}
