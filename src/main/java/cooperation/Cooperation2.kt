/*
 * Holds one cooperation entry's name, description, link and TileType.
 */
package cooperation

data class Cooperation2(
    val name: String,
    val description: String,
    val link: String,
    val linkType: TileType
) {
    /**
     * Labels the output Cooperation, not the class name.
     */
    override fun toString(): String =
        "Cooperation(name=$name, description=$description, link=$link, linkType=$linkType)"
}
