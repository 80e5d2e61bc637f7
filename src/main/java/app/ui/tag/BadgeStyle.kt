package app.ui.tag

import app.ui.component.BackgroundSpec

/** The tag badges' style: the background they are drawn on. */
data class BadgeStyle(val backgroundImage: BackgroundSpec? = null)
