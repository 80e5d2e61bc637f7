/*
 * Builds a video query that carries only the keyword search's keyword.
 */
package app.util3

import domain.VideoQuery
import search.ui.KeywordSearch

internal fun createDefaultSettings(item: KeywordSearch): VideoQuery {
    return VideoQuery(keyword = item.keyword)
}
