/*
 * A shared error event callback whose invoke ignores every event.
 */
package app.video

import app.model.ErrorEvent

object UnitConsumer : (ErrorEvent) -> Unit {
    override fun invoke(p1: ErrorEvent) {
        // do nothing
    }
}
