/*
 * Holds one bottom-navigation entry: its id, optional icon pair, title and route.
 */
package app.cms.ui

import app.drawable.IconPair

class NavItem(
    val id: String,
    val iconPair: IconPair?,
    val title: String,
    val route: String
)
