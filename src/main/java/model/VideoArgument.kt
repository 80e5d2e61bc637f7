package model

/** The Koin argument of a video screen: the video's id. */
data class VideoArgument(val key: String)
