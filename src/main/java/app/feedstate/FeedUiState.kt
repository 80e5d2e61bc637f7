package app.feedstate

/** A feed list's state: its [items] (MultiActionTask kind 10 reads the first visible one). */
data class FeedUiState(val items: List<Any?>)
