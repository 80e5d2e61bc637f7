package app.model

/** Which kind of video a request is about. */
enum class VideoKind { Short }
