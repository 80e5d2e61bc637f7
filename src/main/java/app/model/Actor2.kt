/*
 * A LinkTarget identified solely by actorId: two instances are equal and hash alike exactly when
 * their ids match.
 */
package app.model

import link.LinkTarget

internal class Actor2(
    val actorId: String
) : LinkTarget() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actor2) return false

        if (actorId != other.actorId) return false

        return true
    }

    override fun hashCode(): Int {
        return actorId.hashCode()
    }

    override fun toString(): String {
        // Renders as Actor(id=<actorId>).
        return "Actor(id=$actorId)"
    }
}
