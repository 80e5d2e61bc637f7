/*
 * Composable destinations for the novel routes, chosen by an integer variant. Each shared instance
 * reads its route's arguments from the back stack entry, injects AppConfig through Koin and
 * renders its screen with navigation callbacks taken from that config. The argument keys read here
 * must match the names in the route classes' navArguments and describe strings, or the screens get
 * their fallback values.
 */
package novel.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.actions.NovelRequest
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import app.cms.CmsMapper
import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId
import app.theme3.SystemBarColors as TransparentSystemBars
import effects.AppConfig
import novel.ui.NovelDetailComponents
import novel.ui.NovelListScreen
import novel.ui.ReadNovelScreen
import org.koin.compose.koinInject

class NavigationLambdas(
    val variant: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (variant) {
            0 -> {
                val config = koinInject<AppConfig>()
                // A missing novel-id falls back to an empty string rather than failing.
                NovelDetailComponents.NovelDetailScreen(
                    novelId = entry.arguments?.getString("novel-id") ?: "",
                    onNavigateToRead = { novelId, chapterId, needReplace, recoverHistory ->
                        config.defaultNavRoutes.toNovelDetail(novelId, chapterId, needReplace, recoverHistory)
                    },
                    onNavigate = config.defaultNavActions::navigate,
                )
            }
            1 -> {
                val config = koinInject<AppConfig>()
                // Both flags default to false when absent; NovelReadRoute.describe always writes
                // them, so routes built there carry both.
                ReadNovelScreen(
                    novelId = entry.arguments?.getString("novel-id") ?: "",
                    chapterId = entry.arguments?.getString("chapter_id") ?: "",
                    recoverLastReadPosition = entry.arguments
                        ?.getBoolean("recover_last_read_position") ?: false,
                    returnPrevScrollToEnd = entry.arguments
                        ?.getBoolean("return_previous_scroll_to_end") ?: false,
                    onNavigate = config.defaultNavActions::navigate,
                    onLicenseClick = config.defaultNavRoutes::toLicenseOrProductReview,
                    onTurnBack = config.defaultNavRoutes::toPreviousChapter,
                )
            }
            2 -> {
                val config = koinInject<AppConfig>()
                // Every list argument is declared nullable, so each read has a fallback; a missing
                // title shows the built-in default title.
                val title = entry.arguments?.getString("title") ?: "小說清單"
                val tagIds = entry.arguments?.getString("tagIds")
                val categoryIds = entry.arguments?.getString("categoryIds")
                val sortBy = entry.arguments?.getString("sortBy")
                // paymentType arrives as a string, so a non-numeric value such as "abc" becomes
                // null through toIntOrNull and no payment filter is mapped.
                val paymentType = entry.arguments?.getString("paymentType")?.toIntOrNull()?.let(CmsMapper::paymentTypeOf)
                // serial is 0 when it is missing or not numeric.
                val serial = entry.arguments?.getString("serial")?.toIntOrNull() ?: 0
                val regionIds = entry.arguments?.getString("regionIds")
                // Only a sortBy of exactly "random" sets isDownloaded.
                val cover = sortBy == "random"
                // Comma-joined strings written by NovelListRoute.describe are split back into ids;
                // for example, tagIds "3,7" gives two InlineText values. Region ids go into a set,
                // so duplicates collapse.
                NovelListScreen(
                    title = title,
                    request = NovelRequest(
                        queryString = null,
                        sortBy = sortBy,
                        order = null,
                        paymentType = paymentType,
                        serial = serial,
                        tagIds = tagIds?.split(",")?.map(::InlineText) ?: emptyList(),
                        categoryIds = categoryIds?.split(",")?.map(::CategoryId) ?: emptyList(),
                        regionIds = regionIds?.split(",")?.map(::RegionId)?.toSet() ?: emptySet(),
                    ),
                    navigator = NavCallback(config, 0),
                    content = NavGraphActions(config, 8),
                    isDownloaded = cover
                )
            }
            else -> {
                // Variant 3 and any other value render the test cover screen inside the system bar
                // wrapper, which hands its full-screen callback to the shared ScaffoldComposable.
                TransparentSystemBars { fullScreen -> ScaffoldComposable.instance(fullScreen) }
            }
        }
    }

    /**
     * One instance per destination; each number picks the matching branch of invoke.
     */
    companion object {
        val novelDetail = NavigationLambdas(0)

        val novelRead = NavigationLambdas(1)

        val novelList = NavigationLambdas(2)

        val testNovelCover = NavigationLambdas(3)
    }
}
