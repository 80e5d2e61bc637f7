package app.navigation

import app.routing.Router
import effects.AppNavigator
import novel.navigation.NovelListRoute

/**
 * A tag tap handed to [router]. Kind 25 (the novel detail's tag row, the only kind built) opens the
 * novel list of that tag, newest on shelf first, the way the row's "guess you like" (MultiActionTask 26)
 * opens the list of all its tags.
 */
class NavigationAction(private val router: Router, private val kind: Int) : (String) -> Unit {
    override fun invoke(tag: String) {
        (router as AppNavigator).navigate(NovelListRoute(0, null, tag, "", "on_shelf_at", listOf(tag), null))
    }
}
