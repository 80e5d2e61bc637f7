/*
 * Draws the player's lock toggle as an IconButton with a circular background taken from the
 * current control style, inside an animated visibility scope. The style is read once and passed to
 * LockIconContent for the icon.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flow.ActionLambda2
import app.theme3.VideoControlsLocal as LocalButtonStyle

@Composable
fun AnimatedVisibilityScope.LockButtonVisibility(onClick: ActionLambda2, locked: Boolean) {
    val buttonStyle = LocalButtonStyle.current
    val modifier = Modifier.background(buttonStyle.buttonBackground, CircleShape)
    // Keyed on onClick and locked, so the remembered ToggleAction is rebuilt whenever either
    // changes and does not keep an old locked value.
    val action = remember(onClick, locked) { ToggleAction(onClick, locked) }
    
    IconButton(
        onClick = action,
        modifier = modifier,
        content = { LockIconContent(buttonStyle, locked) }
    )
}
