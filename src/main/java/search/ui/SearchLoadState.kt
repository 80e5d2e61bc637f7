package search.ui

/** Where the search screen's submit stands: Waiting until a keyword is submitted again, Searched while results show. */
enum class SearchLoadState { Waiting, Searched }
