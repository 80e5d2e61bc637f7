package app.comic.navigation

import effects.Describable

/** The comic reader's destination, /comic/read (see ScreenLambda); [replace] is never put into the route. */
data class NavRouteData(
    val comicId: String?,
    val chapterId: String?,
    val recoverLastReadPosition: Boolean = false,
    val replace: Boolean = false,
) : Describable {
    override fun describe(): String =
        "/comic/read?comic_id=$comicId&chapter_id=$chapterId&recover_last_read_position=$recoverLastReadPosition"
}
