/*
 * Overlays uploader details at the bottom of a video player box, hiding them while minimal
 * controls are shown or content is loading.
 */
package shortvideo.ui

import app.analytics.Analytics
import app.discover.navigation.NavGraphActions
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.MediaItem
import navigation.NavigationComposableLambda

@Composable
private fun BoxScope.PlayerOverlayContent(
    item: MediaItem,
    navigation: NavigationComposableLambda,
    navGraphActions: NavGraphActions,
    analytics: Analytics,
    showMinimalControls: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    // Reading both states' value here means the overlay recomposes and appears or disappears
    // whenever either flag changes.
    if (!showMinimalControls.value && !isLoading.value) {
        // Only the item's id and title are shown; the navigation, actions and analytics objects
        // pass straight through.
        UploaderInfoView(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            videoId = item.id,
            description = item.title,
            navigation = navigation,
            navGraphActions = navGraphActions,
            analytics = analytics
        )
    }
}
