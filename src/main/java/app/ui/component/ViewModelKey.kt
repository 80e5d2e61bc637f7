package app.ui.component

/** How a screen's data is being reloaded: the user's pull on the list. */
enum class RefreshKind { SwipeRefresh }

/** The loading a view model shows while [kind] of reload runs, [id] telling apart loads of the same kind. */
data class ViewModelKey(val kind: RefreshKind, val id: Int)
