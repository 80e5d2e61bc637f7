package app.ui.component

/** How a dialog was left: closed, or through its negative or positive button. */
enum class DialogResult { Close, Negative, Positive }
