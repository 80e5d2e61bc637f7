package app.theme3

import androidx.compose.ui.text.TextStyle

/** The label styles of a bottom navigation item, selected and not (DetailScreenLambda's nav label). */
class NavColors(val selectedLabelStyle: TextStyle, val unselectedLabelStyle: TextStyle)
