package novel.navigation

import app.actions.ChapterInfo2
import app.discover.navigation.NavGraphActions
import effects.AppConfig

/** The novel screens' ways forward on the app's navigator. */
class NovelNavRoutes(private val nav: AppConfig) {
    /** Opens the reader at [chapterId]; [needReplace] takes the current screen off the back stack. */
    fun toNovelDetail(novelId: String, chapterId: String, needReplace: Boolean, recoverHistory: Boolean) =
        NavGraphActions(nav, 3)(NovelReadRoute(novelId, chapterId, recoverLastReadPosition = recoverHistory, replaceRoute = needReplace))

    /** Moves the reader to another chapter of the novel, in place of the one it shows. */
    fun toLicenseOrProductReview(novelId: String, chapter: ChapterInfo2) =
        NavGraphActions(nav, 3)(NovelReadRoute(novelId, chapter.id, replaceRoute = true))

    /** Turns the reader back to the previous [chapter], in place of the one it shows, at that chapter's last page. */
    fun toPreviousChapter(novelId: String, chapter: ChapterInfo2) =
        NavGraphActions(nav, 3)(NovelReadRoute(novelId, chapter.id, returnPrevScrollToEnd = true, replaceRoute = true))
}

/** The novel screens' way back on the app's navigator. */
class NovelNavActions(private val nav: AppConfig) {
    fun navigate() = nav.navigateUp()
}

val AppConfig.defaultNavRoutes get() = NovelNavRoutes(this)

val AppConfig.defaultNavActions get() = NovelNavActions(this)
