/*
 * Opens the ranking list destination when a ranking tab is chosen. It passes the section's
 * category labels, their converted queries and the chosen index in a Bundle. Sections whose
 * content is not RankingContent do nothing.
 */
package app.cms.ui

import android.os.Bundle
import app.drawable.SectionResult as CmsSection
import app.drawable.RankingSection as RankingContent
import app.drawable.VideoSection as VideoContent
import mapping.toQuery
import effects.AppConfig
import effects.AppNavigator

/**
 * Implementing (Int) -> Unit lets an instance be passed directly wherever a tab-index callback is
 * expected.
 */
class RankingTabNavigator(
    private val selection: CmsSection,
    private val navigator: AppConfig,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val content = selection.content
        if (content is RankingContent) {
            val titles = (selection.content as RankingContent).rankingCategories.map { it.label }
            // Categories without a VideoContent query are dropped, so query_list can be shorter
            // than title_list and its positions need not match. For example, three categories
            // where the second has no query give three titles but only two queries.
            val queryList = (selection.content as RankingContent).rankingCategories.mapNotNull {
                val videoContent = it.content
                if (videoContent is VideoContent && videoContent.query_ != null) {
                    return@mapNotNull videoContent.query_.toQuery()
                }
                return@mapNotNull null
            }
            val argument = Bundle().apply {
                putStringArrayList("title_list", ArrayList(titles))
                putParcelableArrayList("query_list", ArrayList(queryList))
                putInt("selected_index", index)
            }
            // The cast throws if navigator is not an AppNavigator. checkNotNull throws
            // IllegalStateException when no controller is set.
            val navigatorImpl = navigator as AppNavigator
            // If the graph has no "/ranking/list" node, navigation is skipped.
            val current = checkNotNull(navigatorImpl.controller) { "Navigator has not set up a controller" }.graph.findNode("/ranking/list")?.id
            if (current != null) {
                val navController = checkNotNull(navigatorImpl.controller) { "Navigator has not set up a controller" }
                navController.navigate(current, argument)
            }
            // The message prints even when no destination was found.
            println("navigate to 聚合頻道排行榜...")
        }
    }
}
