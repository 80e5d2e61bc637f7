package member

import app.model.FilterMode
import kotlinx.serialization.Serializable

@Serializable
data class MemberTabRoute(val type: FilterMode) {
    /** The list type, as the older my-video-list route named it (DispatchLambda kind 4). */
    val listType: FilterMode get() = type
}
