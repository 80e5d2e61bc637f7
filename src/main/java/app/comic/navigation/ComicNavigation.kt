package app.comic.navigation

import app.search.navigation.SearchRoutes.Root as SearchRoute
import effects.AppConfig

/** Opens the comic reader at [route]'s comic and chapter (the comic detail's chapter tap; NavGraphActions kind 23's route). */
fun AppConfig.navigateToChapter(route: NavRouteData) = navigate(route)

/** Opens the search screen, as the CMS top banner's search entrance does. */
fun AppConfig.navigateToSearch() = navigate(SearchRoute)
