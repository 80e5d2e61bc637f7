/*
 * Draws a 30 dp icon tinted from the player controls theme, choosing between the theme's two icon
 * resources by isLocked.
 */
package app.video.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.PlayerControlsThemeData as ButtonStyle

@Composable
fun LockIconContent(buttonStyle: ButtonStyle, isLocked: Boolean) {
    // If the theme lacks either icon, the function returns before drawing anything and the button
    // is left empty.
    val unlocked = buttonStyle.unlockIcon ?: return
    val locked = buttonStyle.lockIcon ?: return

    Icon(
        painter = if (isLocked) painterResource(unlocked) else painterResource(locked),
        contentDescription = null,
        modifier = Modifier.size(30.dp),
        tint = buttonStyle.iconTint
    )
}
