package app.theme3

import androidx.compose.ui.graphics.Color

/** The text colour of a selected item, and of every item on a light background. */
val SelectedTextColor = Color(0xFF2E2E2E)
