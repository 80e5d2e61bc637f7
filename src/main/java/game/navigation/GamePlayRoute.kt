package game.navigation

import kotlinx.serialization.Serializable

/**
 * Carries the four GameArgument fields; the graph maps them as String, String?, Int and Int.
 */
@Serializable
data class GamePlayRoute(
    val id: String,
    val tpCode: String?,
    val type: Int,
    val orientation: Int,
)
