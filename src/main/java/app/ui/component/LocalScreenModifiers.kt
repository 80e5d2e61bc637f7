package app.ui.component

import app.theme3.LocalVideoColors

/** The theme's list modifiers (contentModifier...) under the name the novel detail's tag row reads. */
val LocalScreenModifiers get() = LocalVideoColors
