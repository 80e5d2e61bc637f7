/*
 * Turns a NavRoute into a bottom bar NavItem with the same id and title. The route's own iconPair
 * is used if set, else bottomNavIcons. Each route type gets a fixed path.
 */
package app.calreria

import app.cms.ui.NavItem
import app.drawable.AccountRoute
import app.drawable.AppCenterRoute
import app.drawable.ChannelState
import app.drawable.DiscoverRoute
import app.drawable.GameRoute
import app.drawable.NavRoute

/**
 * A when used as an expression must cover every case, and this one has no else branch. For
 * example, a ChannelState with id 42 gives the route "/cms/42".
 */
fun toNavItem(nav: NavRoute) = when (nav) {
        is ChannelState -> NavItem(
            id = nav.id,
            iconPair = nav.iconPair ?: bottomNavIcons(nav),
            title = nav.title,
            route = "/cms/" + nav.id,
        )
        is AppCenterRoute -> NavItem(
            id = nav.id,
            iconPair = nav.iconPair ?: bottomNavIcons(nav),
            title = nav.title,
            route = "/app-center",
        )
        is DiscoverRoute -> NavItem(
            id = nav.id,
            iconPair = nav.iconPair ?: bottomNavIcons(nav),
            title = nav.title,
            route = "/discover",
        )
        is GameRoute -> NavItem(
            id = nav.id,
            iconPair = nav.iconPair ?: bottomNavIcons(nav),
            title = nav.title,
            route = "/game",
        )
        is AccountRoute -> NavItem(
            id = nav.id,
            iconPair = nav.iconPair ?: bottomNavIcons(nav),
            title = nav.title,
            route = "/account",
        )
    }
