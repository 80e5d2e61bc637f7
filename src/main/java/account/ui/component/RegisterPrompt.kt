/*
 * Draws the form's footer as one Row: a plain prompt, then an action text that runs onClick. Both
 * colours come from the account theme, or Color.Unspecified when no theme is provided.
 */
package account.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.LocalAccountScreenTheme

/** The form's footer: a prompt ("已經有帳號") and the action that switches the form ("去登入"). */
object RegisterPrompt {
    @Composable
    fun Show(modifier: Modifier, promptText: String, actionText: String, onClick: () -> Unit) {
        val theme = LocalAccountScreenTheme.current
        Row(modifier) {
            Text(promptText, color = theme?.footerTextColor ?: Color.Unspecified)
            // Only this text is clickable. Padding comes before clickable, so the 4dp gap stays
            // outside the touch area.
            Text(
                actionText,
                Modifier.padding(start = 4.dp).clickable(onClick = onClick),
                color = theme?.footerEmphasisTextColor ?: Color.Unspecified,
            )
        }
    }
}
