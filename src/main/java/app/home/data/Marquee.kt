/*
 * One marquee item: an integer id and its title text.
 */
package app.home.data

data class Marquee(
    val id: Int,
    val title: String
)
