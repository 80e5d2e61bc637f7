/*
 * Builds the header of a CMS channel screen: a status-bar spacer, an optional top banner and an
 * optional row of tabs tied to a pager. CMSScreenHead reads the ChannelState to decide what to
 * show and wires the clicks to injected Analytics and AppConfig objects. CMSTopBanner then picks
 * one of two banner layouts from the theme's topBannerType. Both layouts take their colors, logo,
 * shapes and button style from CmsThemeLocals.localThemeData.
 */
package app.cms.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.flow.ActionLambda2
import effects.AppConfig
import app.model.TabAlignment
import app.ui.component.ActorGrid
import app.ui.component.ButtonStyle
import app.ui.component.ButtonStyleLocal
import app.ui.component.PositiveButton
import app.ui.component.applyIfNotNull
import app.theme.CmsThemeLocals
import app.cms.theme.TopBannerType
import app.drawable.ChannelState
import kotlinx.collections.immutable.toPersistentList
import org.koin.compose.koinInject

@Composable
fun CMSScreenHead(
    cms: ChannelState,
    pagerState: PagerState
) {
    // The same Analytics instance is passed to the filter, search and tab click handlers.
    val configModule = koinInject<Analytics>()
    val colors = CmsThemeLocals.localThemeData.current
    val backgroundModifier = Modifier.applyIfNotNull(
        colors.topBannerBackground,
    ) { background(it) }
    Column(
        modifier = backgroundModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer has no content and is sized only by statusBarsPadding. It pushes the banner
        // and tabs below the status bar, while the column background, when set, still extends
        // behind it.
        Spacer(modifier = Modifier.statusBarsPadding())
        // Setting hideTopBanner drops the banner alone. The status-bar spacer and the tabs still
        // render.
        if (!cms.hideTopBanner) {
            // The navigator is resolved only when the banner is actually shown.
            val actions = koinInject<AppConfig>()
            CMSTopBanner(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                onBack = { actions.navigateUp() },
                onClickFilter = FilterClickAction(actions, configModule),
                searchClick = SearchClickAction(actions, configModule)
            )
        }
        // Only tab names are kept, and duplicates stay as they are. For example, tabs named A and
        // B give two texts. An empty tab list skips ActorGrid entirely.
        val tabs = cms.tabs.map { it.name }
        val tabsPersistent = tabs.toPersistentList()
        if (tabsPersistent.isNotEmpty()) {
            ActorGrid(
                alignment = when (cms.bannerAlignment) {
                    TabAlignment.START -> Alignment.CenterStart
                    TabAlignment.CENTER -> Alignment.Center
                    TabAlignment.END -> Alignment.CenterEnd
                },
                texts = tabsPersistent,
                pagerState = pagerState,
                onTabClick = { index -> ActionLambda2(14, configModule, cms)(index) }
            )
        }
    }
}

@Composable
fun CMSTopBanner(
    modifier: Modifier,
    onBack: () -> Unit,
    onClickFilter: () -> Unit,
    searchClick: () -> Unit
) {
    val colors = CmsThemeLocals.localThemeData.current
    // Any other topBannerType renders nothing, so no back, search or filter control appears. The
    // SEARCH_FIELD layout receives no onBack, so it offers no back action.
    when (colors.topBannerType) {
        TopBannerType.BUTTONS -> {
            CMSTopBanner1(
                modifier = modifier,
                onBack = onBack,
                onClickFilter = onClickFilter,
                searchClick = searchClick
            )
        }
        TopBannerType.SEARCH_FIELD -> {
            CMSTopBanner2(
                modifier = modifier,
                searchClick = searchClick,
                onClickFilter = onClickFilter,
            )
        }
        else -> {}
    }
}

@Composable
fun CMSTopBanner1(
    modifier: Modifier,
    onBack: () -> Unit,
    onClickFilter: () -> Unit,
    searchClick: () -> Unit
) {
    val iconSize = 24.dp
    val colors = CmsThemeLocals.localThemeData.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weighted spacer takes whatever vertical space the Column has left, which keeps
            // the icon row at its bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val logo = colors.topBannerLogo
                if (logo != null) {
                    val painter = painterResource(logo)
                    Image(
                        painter = painter,
                        contentDescription = null,
                    )
                }
                // This spacer fills the gap between the logo and the icons. When there is no logo,
                // it still fills the row, so the icons stay at the end.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The buttons appear in the order search, back, filter. Padding comes before
                    // size, so each button spans 24 + 2 × 8 = 40 dp around a 24 dp content area.
                    // The search_entrance test tag is also used on the search field of the other
                    // layout.
                    IconButton(
                        modifier = Modifier
                            .testTag("search_entrance")
                            .padding(8.dp)
                            .then(Modifier.size(iconSize)),
                        onClick = searchClick,
                        content = { Icon(Icons.Filled.Search, contentDescription = null) }
                    )
                    IconButton(
                        modifier = Modifier
                            .padding(8.dp)
                            .then(Modifier.size(iconSize)),
                        onClick = onBack,
                        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    )
                    IconButton(
                        modifier = Modifier
                            .padding(8.dp)
                            .then(Modifier.size(iconSize)),
                        onClick = onClickFilter,
                        content = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) }
                    )
                }
            }
        }
    }
}

@Composable
fun CMSTopBanner2(
    modifier: Modifier,
    searchClick: () -> Unit,
    onClickFilter: () -> Unit
) {
    // The row is 37 dp high. The logo is a square of topBannerLogoSize, or of this height when
    // that is null, giving 37 × 37 dp.
    val height = 37.dp
    val colors = CmsThemeLocals.localThemeData.current
    Row(
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val logo = colors.topBannerLogo
        if (logo != null) {
            Image(
                painter = painterResource(id = logo),
                contentDescription = null,
                modifier = Modifier.size(colors.topBannerLogoSize ?: height)
            )
        }
        // Keying remember on searchClick keeps the same lambda across recompositions until
        // searchClick itself changes.
        val onClick = remember(searchClick) {
            { searchClick() }
        }
        // The modifier order matters here. weight(1f) gives this field the space left between the
        // logo and the 90 dp filter button. Clipping before clickable keeps the touch ripple
        // inside searchFieldShape. The background is drawn with the same shape, and the trailing 8
        // dp padding sits inside it, keeping the icon off the field's edge.
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .then(Modifier.fillMaxHeight())
                .then(Modifier.clip(colors.searchFieldShape))
                .testTag("search_entrance")
                .clickable(
                    onClick = onClick,
                )
                .background(colors.searchFieldBackground, colors.searchFieldShape)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The hint is limited to one line. Its color falls back to the fixed gray 0xFF787878
            // when the theme sets no searchInputHintColor.
            Text(
                text = "输入关键字搜寻",
                modifier = Modifier.padding(horizontal = 8.dp),
                maxLines = 1,
                style = MaterialTheme.typography.body1.copy(
                    color = colors.searchInputHintColor ?: Color(0xFF787878)
                )
            )
            // The icon is drawn only when the theme supplies a resource id. It is shown at 20 dp
            // and tinted with searchIconTint.
            colors.searchIcon?.let { id->
                Icon(
                    painter = painterResource(id = id),
                    contentDescription = null,
                    modifier = Modifier.then(Modifier.size(20.dp)),
                    tint = colors.searchIconTint
                )
            }
        }
        // When the theme gives no filterButtonStyle, the positive style from ButtonStyleLocal is
        // used. The width is fixed before the padding, so the button is 90 dp wide and its content
        // area is 90 − 8 = 82 dp.
        val button = colors.filterButtonStyle ?: ButtonStyleLocal.current.positive
        PositiveButton(
            style = button,
            modifier = Modifier.then(Modifier.width(90.dp)).padding(start = 8.dp),
            onClick = onClickFilter,
            enabled = true,
            content = {
                Text(text = "筛选", style = ButtonStyle.defaultTitleStyle)
            }
        )
    }
}
