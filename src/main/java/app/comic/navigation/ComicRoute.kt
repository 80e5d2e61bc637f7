package app.comic.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument
import effects.Describable

/** The comic detail destination; "comicId" is the key that the graph's route and comicDetailContent read. */
data class ComicRoute(
    val comicId: String,
) : Describable {
    override fun describe(): String = "/comic?comicId=$comicId"

    companion object {
        val arguments = listOf(navArgument("comicId") { type = NavType.StringType })
    }
}
