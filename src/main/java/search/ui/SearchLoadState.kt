package search.ui

/** Where the search screen's submit stands: Waiting until a keyword is submitted again. */
enum class SearchLoadState { Waiting }
