package domain

/** One tag query: the tags on tag level [level], under the parent tag named [parentName] when one is given. */
data class TagRequest(val parentName: String?, val level: Int)
