/*
 * Wraps an invite code string in a single-field inline value class.
 */
package app.model

@JvmInline
value class AgentInviteCode(
    val value: String,
)
