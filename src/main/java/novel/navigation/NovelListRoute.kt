/*
 * Describes the novel list destination. The data class holds the filters, describe() writes them
 * into a query route that NavigationLambdas.novelList parses back, and navArguments declares every
 * query key as nullable for the nav graph. A top-level function of the same name builds the route
 * from its parameters in a different order.
 */
package novel.navigation

import android.net.Uri
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.model.RegionId
import effects.Describable

data class NovelListRoute(
    val title: String,
    val tagIds: List<String>? = null,
    val categoryIds: String? = null,
    val sortBy: String? = null,
    val paymentType: Int? = null,
    val serial: Int = 0,
    val regionIds: Set<RegionId>? = null,
) : Describable {
    @Suppress("UNCHECKED_CAST")
    override fun describe(): String = buildString {
        append("/novel/list?title=${Uri.encode(title)}")
        // Passing "," as allowed characters to Uri.encode leaves the separators unescaped so the
        // reader can split on them; for example, tags ["a b", "c"] give tagIds=a%20b,c.
        if (!tagIds.isNullOrEmpty()) append("&tagIds=${Uri.encode(tagIds.joinToString(","), ",")}")
        // Unlike title, tagIds and sortBy, categoryIds is written without encoding.
        if (!categoryIds.isNullOrEmpty()) append("&categoryIds=$categoryIds")
        if (!sortBy.isNullOrEmpty()) append("&sortBy=${Uri.encode(sortBy)}")
        if (paymentType != null) append("&paymentType=$paymentType")
        // serial is written even at its default of 0, so every list route carries the key.
        append("&serial=$serial")
        // Region ids pass through the shared regionIdOf formatter, cast to a RegionId transform; a
        // null or empty set adds no key.
        if (!regionIds.isNullOrEmpty()) append("&regionIds=${regionIds.joinToString(",", transform = NavArgumentConfig.regionIdOf as (RegionId) -> CharSequence)}")
    }

    override fun toString(): String =
        "NovelList(title=$title, tagIds=$tagIds, categoryIds=$categoryIds, sortby=$sortBy, paymentType=$paymentType" +
            ", serial=$serial, regionIds=$regionIds)"

    /**
     * These keys must match the query names written by describe() and read in NavigationLambdas.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val navArguments = listOf(
            navArgument("title", NavArgumentConfig.titleArg as NavArgumentBuilder.() -> Unit),
            navArgument("tagIds", NavArgumentConfig.tagIdsArg as NavArgumentBuilder.() -> Unit),
            navArgument("categoryIds", NavArgumentConfig.categoryIdsArg as NavArgumentBuilder.() -> Unit),
            navArgument("sortBy", NavArgumentConfig.sortByArg as NavArgumentBuilder.() -> Unit),
            navArgument("paymentType", NavArgumentConfig.paymentTypeArg as NavArgumentBuilder.() -> Unit),
            navArgument("serial", NavArgumentConfig.serialArg as NavArgumentBuilder.() -> Unit),
            navArgument("regionIds", NavArgumentConfig.regionIdsArg as NavArgumentBuilder.() -> Unit),
        )
    }
}

/** The route in the order the list sections and the detail page's "guess you like" tags build it. */
fun NovelListRoute(
    serial: Int, paymentType: Int?, title: String, categoryIds: String, sortBy: String, tagIds: List<String>?, regionIds: Set<RegionId>?,
) = NovelListRoute(title, tagIds, categoryIds, sortBy, paymentType, serial, regionIds)
