package app.util3

/** The orientation a video listing is filtered by; All applies no filter. */
enum class VideoType { All, Landscape, Portrait }
