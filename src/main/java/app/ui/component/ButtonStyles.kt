/*
 * Pairs two button styles, one positive and one negative.
 */
package app.ui.component

data class ButtonStyles(val positive: ButtonStyle, val negative: ButtonStyle)
