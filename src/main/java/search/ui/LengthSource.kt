package search.ui

/** A search the search screen runs: KeywordSearch by keyword, or GridLayoutMode before any. */
sealed class LengthSource
