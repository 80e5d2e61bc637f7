/*
 * Compose action buttons for a video screen: a share button, a row of CDN chips, a CDN picker, a
 * favorite button and a like button. Each one draws an icon or animation next to a one-line label,
 * with colours and resources taken from ChipStyleLocal. AvailableCDNs and CDNButton get a
 * PlayerViewModel from Koin and collect its items and siteName flows in a lifecycle-aware way.
 * Clicks go to caller-supplied lambdas, to ClickAction or to analytics.
 */
package app.video.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow.ActionLambda
import app.analytics.Analytics
import app.ui.component.ActionState
import app.ui.component.ButtonStyleLocal
import app.ui.component.FavoriteAnimation
import app.ui.component.clickable as actionClickable
import app.ui.tag.ChipStyleLocals.ChipStyleLocal
import app.video.ClickAction
import app.video.PlayerViewModel
import kotlinx.coroutines.flow.combine
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun AppIconButton(
    modifier: Modifier,
    @DrawableRes resId: Int,
    iconSize: Dp = 24.dp,
    content: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    onClick: ActionLambda,
) {
    // The row stays clickable even when enabled is false; the lambda checks the flag and drops the
    // call, so a disabled button looks the same as an enabled one.
    Row(
        modifier = modifier.actionClickable { if (enabled) onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val style = ChipStyleLocal.current
        // The icon is tinted with the label's text colour, so icon and text always match.
        Icon(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(iconSize),
            tint = style.actionButtonTextStyle.color,
        )
        // The label is capped at 72dp on a single line and ends with an ellipsis if it runs
        // longer.
        Text(
            text = "分享",
            style = style.actionButtonTextStyle,
            modifier = Modifier.widthIn(max = 72.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
internal fun AvailableCDNs(modifier: Modifier, endPadding: Dp, analytics: Analytics) {
    // koinViewModel resolves the ViewModel against the current ViewModelStoreOwner, so this
    // composable and CDNButton share one instance under the same owner.
    val viewModel: PlayerViewModel = koinViewModel()
    val style = ChipStyleLocal.current
    // Until the flows emit, the list is empty and the site is null, so CdnRowBuilder gets no
    // selected id.
    val cdns by viewModel.items.collectAsStateWithLifecycle(emptyList())
    val selectedSite by viewModel.siteName.collectAsStateWithLifecycle(initialValue = null)
    val name = selectedSite?.value
    // If the chip style has no selectedStyle, the positive button style is used instead.
    val selectedStyle = style.selectedStyle ?: ButtonStyleLocal.current.positive
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(end = endPadding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        CdnRowBuilder(
            cdns = cdns,
            selectedCdnId = name,
            theme = selectedStyle,
            styles = style,
            onClick = analytics,
            viewModel = viewModel,
        )
    }
}

@Composable
internal fun CDNButton(
    modifier: Modifier = Modifier,
    selectedSite: Boolean,
    analytics: Analytics,
    onClick: (Boolean) -> Unit,
) {
    val viewModel: PlayerViewModel = koinViewModel()

    val style = ChipStyleLocal.current
    val cdnIcon = style.badgeResId
    val enableIcon = style.countResId
    val disableIcon = style.labelResId
    // All three resource ids must be set; if any of them is null, the button draws nothing at all.
    if (cdnIcon != null && enableIcon != null && disableIcon != null) {
        Row(
            modifier = modifier.clickable(onClick = ClickAction(analytics, onClick, selectedSite)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                painter = painterResource(cdnIcon),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(24.dp),
                tint = style.actionButtonTextStyle.color,
            )
            // The label comes from both flows. With no selected site it is empty. Otherwise it is
            // the cdnName of the item whose siteName matches. Example: site "a" with item
            // {siteName "a", cdnName "Fast"} shows "Fast"; if no item has siteName "a", the raw
            // "a" is shown.
            val label by combine(
                viewModel.items,
                viewModel.siteName,
            ) { cdns, selectedCDN ->
                if (selectedCDN == null) {
                    ""
                } else {
                    val cdnName = selectedCDN.value
                    cdns.find { cdn -> cdn.siteName == cdnName }?.cdnName ?: cdnName
                }
            }.collectAsStateWithLifecycle(initialValue = "")
            Text(
                text = label,
                style = style.actionButtonTextStyle,
                modifier = Modifier.widthIn(max = 120.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // selectedSite chooses the trailing icon: countResId when true, labelResId when false.
            Icon(
                painter = painterResource(if (selectedSite) enableIcon else disableIcon),
                contentDescription = null,
                modifier = Modifier.padding(start = 6.dp).size(16.dp),
                tint = style.actionButtonTextStyle.color,
            )
        }
    }
}

@Composable
internal fun FavoriteButton(
    modifier: Modifier,
    selectedState: Boolean,
    currentState: ActionState,
    onClick: BookmarkActionRunner,
) {
    // Unlike AppIconButton, there is no enabled flag here, so every tap calls onClick.
    Row(
        modifier = modifier.actionClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val style = ChipStyleLocal.current
        // The animation is drawn only when favoriteResId is set; the spacer and label are always
        // drawn.
        style.favoriteResId?.let { resId ->
            FavoriteAnimation(
                size = 32.dp,
                animationType = currentState,
                favorite = selectedState,
                animation = resId,
            )
        }
        Spacer(Modifier.width(4.dp))
        Text(
            text = "收藏",
            style = style.actionButtonTextStyle,
        )
    }
}

@Composable
internal fun LikeButton(
    modifier: Modifier = Modifier,
    selectedState: Boolean,
    currentState: ActionState,
    onClick: PlaybackActionLambda,
) {
    Row(
        modifier = modifier.actionClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val style = ChipStyleLocal.current
        // likeResId is passed straight to the animation, with no null check as in FavoriteButton.
        FavoriteAnimation(
            modifier = Modifier,
            size = 32.dp,
            animationType = currentState,
            favorite = selectedState,
            animation = style.likeResId,
        )
        Text(
            text = "喜歡",
            style = style.actionButtonTextStyle,
        )
    }
}
