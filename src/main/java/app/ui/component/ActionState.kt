package app.ui.component

/** What an action button just did: nothing, added (liked, favourited) or removed. */
enum class ActionState {
    None,
    JustAdd,
    JustRemove,
}
