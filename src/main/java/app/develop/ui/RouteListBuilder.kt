/*
 * Adds one RouteChip item per route to the lazy list, each given the same detail actions.
 */
package app.develop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import model.Routes

internal fun LazyListScope.routeList(items: List<Routes>, detail: RowItemActions) {
    items(items) { item ->
        RouteChip(item, detail)
    }
}
