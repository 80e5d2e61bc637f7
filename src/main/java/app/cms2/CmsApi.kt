package app.cms2

/**
 * The CMS navigation: the pages the server publishes for the bottom navigation.
 */
interface CmsApi {
    suspend fun loadNavigationList(): NavigationPage
}
