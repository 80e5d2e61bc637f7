/*
 * Picks which screen to compose from an integer mode, passing the same text and callbacks to
 * either one.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import events.EventCallback
import listing.ListingScreen
import navigation.NavigationCallback

@Composable
fun ComposableDelegate(text: String, kind: EventCallback, navGraphActions: NavigationCallback, mode: Int) {
    when (mode) {
        // Only mode 0 gives the short-video screen; any other value, negative included, falls
        // through to the listing screen.
        0 -> ShortVideoScreen(text, kind, navGraphActions)
        else -> ListingScreen(text, kind, navGraphActions)
    }
}
