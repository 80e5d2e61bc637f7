/*
 * Matches bottom-sheet requests by id against an event's text.
 */
package app.comic2

import app.comic.model.BottomSheetEvent
import app.comic.model.BottomSheetRequest

internal fun List<BottomSheetRequest>.findEntryByQuery(query: BottomSheetEvent?): BottomSheetRequest? {
    val targetId = query?.text
    // A null event or null text matches nothing.
    return this.find { item -> targetId != null && item.id == targetId }
}

internal fun List<BottomSheetRequest>.firstEntryQuery(query: BottomSheetEvent?): BottomSheetEvent? {
    // Without query text, the first request's id is used; an empty list gives null.
    val targetId = query?.text ?: this.firstOrNull()?.id
    return targetId?.let { BottomSheetEvent(it) }
}
