package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widget.LoadingIndicator

/** The spinner a list shows while it loads (the business-cooperation page's). */
object DelayedToggleLambda {
    @Composable
    fun Show(modifier: Modifier) = LoadingIndicator(modifier)
}
