/*
 * Composables for the CMS-driven bottom navigation bar. CMSBottomBar maps the NavEntry list to
 * NavItems and reads the current destination from the nav controller supplied by AppConfig. It
 * hands both to BottomNavContent inside AppBottomBar. AddBottomNavigationItem builds one material
 * item, taking the notification count from ChannelViewModel and delegating icon and label drawing.
 * BottomNavigationIcon picks the active or inactive icon and draws it either from a local resource
 * or as a remote image loaded with Coil.
 */
package app.cms.ui

import app.analytics.Analytics
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.currentBackStackEntryAsState
import app.drawable.DrawableRes
import app.drawable.IconPair
import bottomnav.NavEntry
import bottomnav.UrlDrawable
import bottomnav.toNavItem
import app.channel.ChannelViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evtanex.nova.core.logging.NovaLogger
import component.AppBottomBar
import effects.AppConfig
import image.IconRequestListener
import navigation.LocalNavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

private val logger = NovaLogger()

@Composable
fun RowScope.AddBottomNavigationItem(
    item: NavItem,
    selected: Boolean,
    clickAction: (Boolean) -> Unit
) {
    val navController = LocalNavController.current
    val viewModel = koinViewModel<ChannelViewModel>()
    // The count is null until the flow first emits, so the icon item must handle a missing count.
    val notificationCount = viewModel.notificationCountFlow().collectAsState(null).value
    BottomNavigationItem(
        selected = selected,
        onClick = { clickAction(selected) },
        icon = { BottomNavigationIconItem(item, selected, notificationCount) },
        label = { BottomNavigationLabel(item, selected, navController) },
        unselectedContentColor = Color.White
    )
}

@Composable
fun BottomNavigationIcon(
    modifier: Modifier,
    iconPair: IconPair,
    selected: Boolean,
    label: String?
) {
    val icon = if (selected) iconPair.active else iconPair.inactive
    // Icons that are neither DrawableRes nor UrlDrawable draw nothing.
    if (icon is DrawableRes) {
        val painter = painterResource(icon.resId)
        // Unspecified tint keeps the drawable's own colours instead of applying the item's content
        // colour.
        Icon(painter = painter, contentDescription = null, modifier = modifier, tint = Color.Unspecified)
    } else if (icon is UrlDrawable) {
        val context = LocalContext.current
        // The URL flow starts as null, so the first request is built with null data until a URL
        // arrives.
        val url = icon.url.collectAsState(null).value
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .setHeader("Referer", "https://media.example")
            .listener(IconRequestListener(context, label.toString()))
            .build()
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = modifier,
            onError = { }
        )
    }
}

@Composable
fun CMSBottomBar(
    navList: List<NavEntry>,
    onItemClick: (NavItem) -> Unit
) {
    val analytics = koinInject<Analytics>()
    // This controller comes from AppConfig, not from LocalNavController as in
    // AddBottomNavigationItem.
    val navHostController = koinInject<AppConfig>().navController()
    // The mapping is redone on every recomposition.
    val mapped = navList.map { it.toNavItem() }
    // Null while the back stack has no entry.
    val currentRoute = navHostController.currentBackStackEntryAsState().value?.destination
    AppBottomBar(null) {
        BottomNavContent(mapped, currentRoute, analytics, navHostController, onItemClick)
    }
}
