package app.model

/** The video lists' names for the shared models: a video is a [MediaItem], its cover a [VideoItem]. */
typealias Video = MediaItem
typealias VideoCoverItem = VideoItem
