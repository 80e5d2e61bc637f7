package domain

import app.shortvideo.navigation.PlayerRoute

/** Asks the navigation callback to open the short-video player at [value]. */
class FetchTokenCoroutine(val value: PlayerRoute)

/** The event that opens the short-video player at a route. */
typealias ChannelEvent = FetchTokenCoroutine
