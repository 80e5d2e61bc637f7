package search.ui

/** The search screen before a keyword is searched: its history and hot keywords, no results. */
internal object GridLayoutMode : LengthSource()
