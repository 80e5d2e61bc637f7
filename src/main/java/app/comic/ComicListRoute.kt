package app.comic

import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The comic list destination's arguments: every one an optional string, which comicListContent
 * parses itself (numbers, comma-joined id lists).
 */
object ComicListRoute {
    val arguments = listOf("title", "tagIds", "categoryIds", "sortBy", "paymentType", "serial", "regionIds").map {
        navArgument(it) {
            type = NavType.StringType
            nullable = true
        }
    }
}
