package app.shortvideo.navigation

import effects.Describable

/**
 * The short-video list. It takes no arguments in its path: the list reads its title, query and
 * random flag from the saved state of the entry below it (see popWithPlayerResult).
 */
object ShortVideosRoute : Describable {
    override fun describe() = "/short/list"

    override fun toString() = "ShortVideos"
}
