/*
 * Holds one banner: a photo id, its image URL and a link URL, all non-null strings.
 */
package app.home.data

data class Banner(
    val photoId: String,
    val photoUrl: String,
    val url: String
)
