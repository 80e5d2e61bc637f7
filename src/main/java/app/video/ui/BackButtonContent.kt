/*
 * Draws a top bar over a black-to-transparent vertical gradient, followed by a title and the
 * button imported under a lowercase alias. The title and button appear only when a title is given.
 * The title takes weight 1f, so it fills whatever width is left and pushes the button to the end.
 * The icon becomes the bar's navigation icon, and uiState, enabled and onBackClick are passed
 * unchanged to the button.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.component.ActionState
import app.ui.component.AppTopBar
import app.video.ui.AddFavoriteButton as addFavoriteButton

@Composable
internal fun AnimatedVisibilityScope.BackButtonContent(
    icon: () -> Unit,
    title: String?,
    uiState: ActionState,
    enabled: Boolean,
    onBackClick: () -> Unit
) {
    // The gradient fades from 30% opaque black at the top to transparent, so the white title and
    // icons stay readable over light content behind them.
    Row(
        Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0.3f), Color.Transparent)
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppTopBar(
            contentColor = Color.White,
            navigationIcon = icon
        )

        // A null title hides both the text and the trailing button, leaving only the top bar.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White
                )
            )

            addFavoriteButton(
                Modifier.padding(end = 16.dp),
                uiState,
                enabled,
                onBackClick
            )
        }
    }
}
