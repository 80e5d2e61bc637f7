package app.comic

import android.net.Uri
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.model.InlineText
import app.model.RegionId
import effects.Describable

/**
 * The comic list destination (/comic/list), the comic twin of NovelListRoute: [title], the [serial]
 * status, the [paymentType] filter, [categoryIds] (comma-joined), [tags], [sortBy] and [regionIds].
 * describe() writes what comicListContent reads; empty or null filters are left out.
 */
data class ComicListRoute(
    val serial: Int = 0,
    val paymentType: Int? = null,
    val title: String,
    val categoryIds: String? = null,
    val sortBy: String? = null,
    val tags: List<InlineText>? = null,
    val regionIds: Collection<RegionId>? = null,
) : Describable {
    override fun describe(): String = buildString {
        append("/comic/list?title=${Uri.encode(title)}")
        if (!tags.isNullOrEmpty()) append("&tagIds=${Uri.encode(tags.joinToString(","), ",")}")
        if (!categoryIds.isNullOrEmpty()) append("&categoryIds=$categoryIds")
        if (!sortBy.isNullOrEmpty()) append("&sortBy=${Uri.encode(sortBy)}")
        if (paymentType != null) append("&paymentType=$paymentType")
        append("&serial=$serial")
        if (!regionIds.isNullOrEmpty()) append("&regionIds=${regionIds.joinToString(",") { it.value }}")
    }

    companion object {
        /** The destination's arguments: every one an optional string, which comicListContent parses itself. */
        val arguments = listOf("title", "tagIds", "categoryIds", "sortBy", "paymentType", "serial", "regionIds").map {
            navArgument(it) {
                type = NavType.StringType
                nullable = true
            }
        }
    }
}
