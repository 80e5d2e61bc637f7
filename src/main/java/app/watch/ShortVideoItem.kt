package app.watch

import kotlinx.coroutines.flow.Flow

/** The uploader of a short video: id, name and the flow of the avatar's path. */
data class ShortVideoItem(val uploaderId: String, val uploaderName: String, val avatar: Flow<*>)
