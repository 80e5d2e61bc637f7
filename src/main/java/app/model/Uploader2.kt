/*
 * Immutable uploader profile: text details, icon and cover references, and fan, like and favorite
 * counts.
 */
package app.model

import app.cms.channel.PublishCollector

data class Uploader2(
    val id: String,
    val name: String,
    val description: String,
    val iconPath: String,
    val absoluteIconPath: PublishCollector,
    val absoluteCoverPath: PublishCollector,
    val fansCount: Int,
    val likeCount: Int,
    val favoriteCount: Int,
) {
    /**
     * Labels itself "Uploader" rather than the class name, and lists all nine constructor
     * properties in declaration order.
     */
    override fun toString(): String =
        "Uploader(id=$id, name=$name, description=$description, iconPath=$iconPath, " +
            "absoluteIconPath=$absoluteIconPath, absoluteCoverPath=$absoluteCoverPath, " +
            "fansCount=$fansCount, likeCount=$likeCount, favoriteCount=$favoriteCount)"
}
