/*
 * Describes the novel detail destination with a single novel-id query argument, typed as a string
 * by novelDetailIdArg and read by NavigationLambdas.novelDetail.
 */
package novel.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import effects.Describable

data class NovelRoute(
    val novelId: String,
) : Describable {
    /**
     * The id is inserted into the route without encoding.
     */
    override fun describe(): String = "/novel?novel-id=$novelId"

    override fun toString(): String = "Novel(id=$novelId)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        val navArguments = listOf(
            navArgument("novel-id", NavArgumentConfig.novelDetailIdArg as NavArgumentBuilder.() -> Unit)
        )
    }
}
