/*
 * Button content showing a fixed white label in the theme's button style, with a default Shadow
 * added to the text.
 */
package account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

val RecoverTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "相簿",
        style = MaterialTheme.typography.button.copy(
            color = Color.White,
            shadow = Shadow(),
        )
    )
}
