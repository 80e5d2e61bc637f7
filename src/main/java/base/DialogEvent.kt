package base

/**
 * Asks the screen to show dialog; callback runs when the user closes it.
 */
class DialogEvent(val dialog: Any, val callback: () -> Unit)
