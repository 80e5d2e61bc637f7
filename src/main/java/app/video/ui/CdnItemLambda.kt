/*
 * Draws one tappable CDN entry in a lazy list. It works out whether this entry is the selected
 * one, takes its background from the button theme when selected and from the tag style's
 * unselected CDN style otherwise, and passes the same flag to CdnLabelContent for the text.
 */
package app.video.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.analytics.Analytics
import app.model.CdnItem
import app.ui.component.BackgroundContainer
import app.ui.component.ButtonStyle
import app.ui.tag.TagStyle
import app.video.PlayerViewModel

@Composable
fun LazyItemScope.CdnItemLambda(
    cdn: CdnItem,
    selectedCdnId: String?,
    theme: ButtonStyle,
    styles: TagStyle,
    onClick: Analytics,
    viewModel: PlayerViewModel,
) {
    // A null selectedCdnId marks no entry as selected, so every item then uses the unselected
    // style and reacts to taps.
    val isSelected = selectedCdnId != null && cdn.id == selectedCdnId
    val background = if (isSelected) {
        theme.background
    } else {
        styles.unselectedCDNStyle.background
    }
    BackgroundContainer(
        Modifier
            .fillMaxHeight()
            .clickable {
                // Tapping the CDN already in use does nothing, so the route switch runs only when
                // the choice changes.
                if (!isSelected) {
                    // Builds the action from the analytics object, this CDN and the view model,
                    // then calls it at once inside the click handler.
                    PlaybackActionLambda(onClick, cdn, false, viewModel, 1)()
                }
            }
            .clip(theme.shape),
        background,
    ) {
        CdnLabelContent(
            cdn = cdn,
            isSelected = isSelected,
            theme = theme,
            styles = styles,
        )
    }
}
