package app.flow

import app.model.Announcement2

/**
 * Click actions that share one class; [kind] picks the body and says what the three captured values hold.
 */
class DispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The announcement's single button: title A's link when title A is the one shown, else title B's; an
            // empty link reaches the callback as null, as with the two-button row.
            13 -> {
                val announcement = second as Announcement2
                val link = (if ((first as String).isNotEmpty()) announcement.buttonLinkA else announcement.buttonLinkB) ?: ""
                (third as (String?) -> Unit)(link.ifEmpty { null })
            }
        }
    }
}
