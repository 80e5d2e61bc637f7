package app.cms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.actions.NovelRequest
import app.comic.ComicListParams
import app.filter.ui.FilterLambda
import app.model.CategoryId
import app.model.RegionId

// A comic or novel section's query as its "see more" (ActionLambda kind 0) reads it: the tags, the
// categories, the serial state (0 when none) and the regions that the list route takes over.
internal val ComicListParams.tags get() = withTagIds
internal val ComicListParams.categories get() = withCategoryIds
internal val ComicListParams.limit get() = serial
internal val ComicListParams.filters get() = withRegionIds
internal val NovelRequest.tags get() = tagIds
internal val NovelRequest.categories get() = categoryIds?.map(::CategoryId)
internal val NovelRequest.limit get() = serial
internal val NovelRequest.filters get() = regionIds?.mapTo(mutableSetOf(), ::RegionId)

/** joinToString with a compiled-form selector as the transform: each element's selected field as text. */
internal fun <T> Iterable<T>.joinToString(separator: CharSequence, transform: FieldSelector): String =
    joinToString(separator) { transform(it as Any).toString() }

/** FilterLambda's content as a dropdown menu's compiled content calls it, on the menu's column. */
@Composable
internal operator fun FilterLambda.invoke(scope: ColumnScope) = Content(scope)
