package app.dialog

/** A dialog queued for a page's bottom sheet: [id] names it, [message] is its text. */
data class QueuedDialog(val id: String, val message: String)

/** A request to show the queued dialog [dialogId] now. */
data class DialogTrigger(val dialogId: String)

/** The dialogs a page has queued, and the one its sheet shows ([activeId]; null when none). */
class DialogState(val dialogs: List<QueuedDialog>, val activeId: String?) {
    val active: QueuedDialog? get() = dialogs.firstOrNull { it.id == activeId }
}
