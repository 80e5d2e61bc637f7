/*
 * Immutable record of one game's fields; tpCode is the only one that may be null, and every other
 * field is required.
 */
package app.home.data

data class Game(
   val gameId: String,
   val name: String,
   val gameType: Int,
   val hotOrderIndex: Int,
   val id: Int,
   val absoluteImgUrl: String,
   val orderIndex: Int,
   val tagId: Int,
   val tagName: String,
   val tpCode: String?,
   val orientation: Int,
   val isUnderMaintain: Boolean
)
