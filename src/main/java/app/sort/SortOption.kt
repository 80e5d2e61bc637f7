package app.sort

/** The orders a video list can be sorted in. */
enum class SortOption { MostViewed, MostLiked, Latest, Oldest }
