/*
 * Builds the screens for the comic destinations from NavBackStackEntry arguments. Missing values
 * fall back to empty strings, false, zero or empty collections, so these screens are never handed
 * null ids. Navigation actions go through an AppConfig injected from Koin at composition time.
 */
package app.comic.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import app.comic.ComicListParams
import app.comic.ui.AppTextField
import app.comic2.ChapterReaderScreen
import app.comic2.ComicListScreen
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import effects.AppConfig
import app.cms.CmsMapper
import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId
import app.novel.net.SearchBar
import org.koin.compose.koinInject

/**
 * `@Composable` contents of the comic destinations registered in the navigation graph.
 */
internal val comicDetailContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        val navigator: AppConfig = koinInject()
        val id = backStackEntry.arguments?.getString("comicId") ?: ""
        AppTextField(
            comicId = id,
            onChapterClick = { chapterId -> navigator.navigateToChapter(chapterId) },
        )
    }

/**
 * This reads "comic_id" and "chapter_id", not the "comicId" key used by the detail destination.
 * Auto-recovery stays false when the argument is absent or the arguments bundle is null.
 */
internal val chapterContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        val comicId = backStackEntry.arguments?.getString("comic_id") ?: ""
        val chapterId = backStackEntry.arguments?.getString("chapter_id") ?: ""
        val enableProgressAutoRecovery = backStackEntry.arguments?.getBoolean("recover_last_read_position") ?: false
        ChapterReaderScreen(
            comicId = comicId,
            chapterId = chapterId,
            progressPreferenceLoader = null,
            enableProgressAutoRecovery = enableProgressAutoRecovery,
        )
    }

/**
 * The title falls back to a fixed literal, and serial becomes 0 when it is absent or not numeric.
 * A comma-separated id string like "3,7" becomes two ids, while an empty string becomes one empty
 * id. Region ids go into a set, so "1,1,2" gives two entries. paymentType is mapped only when it
 * parses as an integer. isDirectory is true only when sortBy is exactly "random".
 */
internal val comicListContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        val key = backStackEntry.arguments?.getString("title") ?: "\u6f2b\u756b\u6e05\u55ae"
        val sortBy = backStackEntry.arguments?.getString("sortBy")
        val paymentType = backStackEntry.arguments?.getString("paymentType")?.toIntOrNull()
        val serial = backStackEntry.arguments?.getString("serial")?.toIntOrNull()
            ?: 0
        val navigator: AppConfig = koinInject()
        // Id lists arrive as comma-separated strings
        val tagIds = backStackEntry.arguments?.getString("tagIds")
            ?.split(",")
            ?.map { InlineText(it) }
            ?: emptyList()
        val categoryIds = backStackEntry.arguments?.getString("categoryIds")
            ?.split(",")
            ?.map { CategoryId(it) }
            ?: emptyList()
        val regionIds = backStackEntry.arguments?.getString("regionIds")
            ?.split(",")
            ?.map { RegionId(it) }
            ?.toSet()
            ?: emptySet()
        ComicListScreen(
            title = key,
            initParams = ComicListParams(
                serial = serial,
                sortBy = sortBy,
                withTagIds = tagIds,
                withCategoryIds = categoryIds,
                withRegionIds = regionIds,
                paymentType = paymentType?.let { CmsMapper.paymentTypeOf(it) },
            ),
            advertisementStyle = NavCallback(navigator, 0),
            callback = NavGraphActions(navigator, 7),
            isDirectory = sortBy == "random",
        )
    }

/**
 * The back-stack entry is ignored, and a tap on the bar only asks the navigator to open search.
 */
internal val searchBarContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        val navigator: AppConfig = koinInject()
        SearchBar(onClick = { navigator.navigateToSearch() })
    }
