/*
 * Pairs a code string with a nested Data record that holds the four receipt fields.
 */
package app.home.data

data class ChannelDetail(
   val code: String,
   val `data`: Data
)
