package app.comic

import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The chapter reader destination's arguments, as chapterContent reads them. */
object ComicReadRoute {
    val arguments = listOf(
        navArgument("comic_id") { type = NavType.StringType },
        navArgument("chapter_id") { type = NavType.StringType },
        navArgument("recover_last_read_position") {
            type = NavType.BoolType
            defaultValue = false
        },
    )
}
