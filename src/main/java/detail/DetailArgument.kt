package detail

/** The Koin argument of a detail screen: the id of the item it shows. */
data class DetailArgument(val key: String)
