/*
 * Describes the chapter reader destination. describe() writes the novel and chapter ids plus both
 * boolean flags into the route, and navArguments types each key so that
 * NavigationLambdas.novelRead can read them back.
 */
package novel.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import effects.Describable

data class NovelReadRoute(
    val novelId: String,
    val chapterId: String,
    val recoverLastReadPosition: Boolean = false,
    val returnPrevScrollToEnd: Boolean = false,
    val replaceRoute: Boolean = false,
) : Describable {
    /**
     * replaceRoute is not written into the route string; it appears only as a field and in
     * toString.
     */
    override fun describe(): String = "/novel/read?novel-id=$novelId&chapter_id=$chapterId" +
            "&recover_last_read_position=$recoverLastReadPosition&return_previous_scroll_to_end=$returnPrevScrollToEnd"

    override fun toString(): String =
        "NovelRead(novelId=$novelId, chapterId=$chapterId, recoverLastReadPosition=$recoverLastReadPosition" +
            ", returnPrevScrollToEnd=$returnPrevScrollToEnd, replaceRoute=$replaceRoute)"

    companion object {
        /**
         * Both ids are typed as strings and both flags as booleans, matching how the reader
         * destination reads them.
         */
        @Suppress("UNCHECKED_CAST")
        val navArguments = listOf(
            navArgument("novel-id", NavArgumentConfig.novelIdArg as NavArgumentBuilder.() -> Unit),
            navArgument("chapter_id", NavArgumentConfig.chapterIdArg as NavArgumentBuilder.() -> Unit),
            navArgument("recover_last_read_position", NavArgumentConfig.recoverLastReadPositionArg as NavArgumentBuilder.() -> Unit),
            navArgument("return_previous_scroll_to_end", NavArgumentConfig.returnScrollArg as NavArgumentBuilder.() -> Unit),
        )
    }
}
