package app.ui.common

import androidx.compose.runtime.Composable
import app.ui.component.AppTopBar

/** A list screen's title bar: the back button, then the title. */
@Composable
fun ListTopBar(title: String, onBack: () -> Unit) = AppTopBar(title, onBack = onBack)
