package search.ui

/** A search the search screen runs; KeywordSearch is the one by keyword. */
abstract class LengthSource
