/*
 * Immutable pair of a subtitle text and a flag for whether a button is enabled.
 */
package app.home.data

data class ActionGetBalance(
   val titleSub: String,
   val buttonEnabled: Boolean
)
