package app.model

import image.DataFlow
import kotlinx.serialization.Serializable

@Serializable
data class Producer2(
    val account: String,
    val id: String,
    val name: String,
    val absoluteAvatarPath: DataFlow,
) {
    /**
     * Labels the output Producer, not Producer2, and lists all four fields.
     */
    override fun toString(): String {
        return "Producer(account=$account, id=$id, name=$name, absoluteAvatarPath=$absoluteAvatarPath)";
    }
}
