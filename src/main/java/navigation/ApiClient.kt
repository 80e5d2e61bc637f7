package navigation

import app.model.CMSTabDetail

/** The tabs of the navigation list's first CMS channel, as the last navigation load saved them. */
class ApiClient {
    var tabs: List<CMSTabDetail> = emptyList()
        private set

    fun save(tabs: List<CMSTabDetail>) {
        this.tabs = tabs
    }
}
