package app.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object ComposeCache {
    /** [modifier] padded below the status bars, which the screens draw under; [flags] picks no other inset. */
    fun withInsets(modifier: Modifier, flags: Int): Modifier = modifier.statusBarsPadding()
}
