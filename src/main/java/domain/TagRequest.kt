package domain

/** One tag query: the tags whose name matches [name], on tag level [level]. */
data class TagRequest(val name: String, val level: Int)
