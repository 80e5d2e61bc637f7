/*
 * Fetches the navigation page from CmsApi; any thrown error is rethrown as a CodedException that
 * carries it.
 */
package app.cms2

import app.model.CodedException

class CmsQuery(
    private val service: CmsApi
) {
    suspend fun query(): NavigationPage {
        try {
            return service.loadNavigationList()
        } catch (err: Throwable) {
            throw CodedException("查詢CMS失敗", err)
        }
    }
}
