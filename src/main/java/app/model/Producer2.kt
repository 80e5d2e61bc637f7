package app.model

import kotlinx.coroutines.flow.Flow

/** The avatar path is a flow (it resolves against the CDN), so the class is not serializable. */
data class Producer2(
    val account: String,
    val id: String,
    val name: String,
    val absoluteAvatarPath: Flow<String?>,
) {
    /**
     * Labels the output Producer, not Producer2, and lists all four fields.
     */
    override fun toString(): String {
        return "Producer(account=$account, id=$id, name=$name, absoluteAvatarPath=$absoluteAvatarPath)";
    }
}
