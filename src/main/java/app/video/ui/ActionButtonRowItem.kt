/*
 * Lays out a row of video action buttons inside a lazy list item, with an optional CDN list below
 * it. The CDN button flips a local flag that decides whether AvailableCDNs is drawn under the row.
 * The like and favorite buttons read their selected state from the shared PlayerViewModel. Each
 * also keeps a remembered ActionState that its click handler can set, so the button can reflect
 * what the last tap did. A fourth icon button appears only when the current chip style supplies a
 * ribbon resource.
 */
package app.video.ui

import app.analytics.Analytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow.ActionLambda
import app.ui.component.ActionState
import app.video.PlayerViewModel
import app.ui.tag.ChipStyleLocals.ChipStyleLocal
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun LazyItemScope.ActionButtonRowItem(modifier: Modifier, startPadding: Dp) {
    val context = LocalContext.current
    val tracker = koinInject<Analytics>()
    
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The flag is held in the Column rather than the Row so the CDN button and the list below
        // it share it; it starts false and is lost when the item leaves composition.
        var showAvailableCDNs by remember { mutableStateOf(false) }

        Row(Modifier.padding(end = startPadding).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            val viewModel = koinViewModel<PlayerViewModel>()

            val isFavorite by viewModel.isFavorite.collectAsStateWithLifecycle()
            val isLiked = viewModel.isLiked.value

            // Both states start at None; BookmarkActionRunner sets buttonState to JustAdd or
            // JustRemove, and hlsButtonRowState1 is handed to PlaybackActionLambda.
            val buttonState = remember { mutableStateOf(ActionState.None) }
            val hlsButtonRowState1 = remember { mutableStateOf(ActionState.None) }

            CDNButton(Modifier, showAvailableCDNs, tracker) { showAvailableCDNs = it }

            LikeButton(
                modifier = Modifier,
                selectedState = isLiked,
                currentState = hlsButtonRowState1.value,
                onClick = PlaybackActionLambda(viewModel, isLiked, tracker, hlsButtonRowState1)
            )
            // The handler captures isFavorite as read in this composition, so a tap decides
            // between add and remove from the value shown at that moment.
            FavoriteButton(
                modifier = Modifier.padding(start = 8.dp),
                selectedState = isFavorite,
                currentState = buttonState.value,
                onClick = BookmarkActionRunner(viewModel, isFavorite, tracker, buttonState, context)
            )

            val resId = ChipStyleLocal.current.ribbonResId

            // With no ribbon resource the icon button is left out, and SpaceBetween spreads only
            // the remaining buttons.
            if (resId != null) {
                AppIconButton(Modifier.padding(start = 8.dp), resId, onClick = ActionLambda(10, tracker, context))
            }
        }
        if (showAvailableCDNs) {
            AvailableCDNs(Modifier.padding(top = 8.dp), startPadding, tracker)
        }

    }
}
