package app.cms2

import app.drawable.NavRoute

/** The navigation list, in the server's order: the bottom bar's entries. */
typealias NavigationPage = List<NavRoute>
