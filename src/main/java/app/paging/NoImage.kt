package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The image of an item that has none: the placeholder, null for the default one. */
class NoImage(placeholder: String?) : Flow<String?> by flowOf(placeholder)
