/*
 * Holds the typed search keyword as the LengthSource variant that produces paged results.
 */
package search.ui

internal class KeywordSearch(
    val keyword: String,
) : LengthSource()
