/*
 * Two flags, one for existence and one for enablement, plus a uid string.
 */
package app.home.data

data class GameUserStatus(
   val isExist: Boolean,
   val enable: Boolean,
   val uid: String
)
