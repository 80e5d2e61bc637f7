package member

import app.model.FilterMode
import kotlinx.serialization.Serializable

@Serializable
data class MemberTabRoute(val type: FilterMode)
