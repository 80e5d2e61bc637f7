package app.flow

/** The order of a discover result list: hottest first or newest on the shelf first. */
enum class ListOrder { Hottest, Newest }
