/*
 * On click, navigates the owner to the search root route, then logs a cms_click analytics event
 * for search. If navigation throws, nothing is logged.
 */
package app.cms.ui

import app.analytics.Analytics
import effects.AppConfig
import app.search.navigation.SearchRoutes.Root as SearchRoute

class SearchClickAction(
    private val owner: AppConfig,
    private val analytics: Analytics
) : () -> Unit {
    override operator fun invoke() {
        this.owner.navigate(SearchRoute)
        analytics.logEvent("cms_click", "點擊搜尋", "content", "search")
    }
}
