package creator

/** The Koin argument of a creator's (uploader's) screen: the creator's id. */
data class CreatorArgument(val key: String)
