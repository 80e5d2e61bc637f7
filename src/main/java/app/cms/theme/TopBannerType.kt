package app.cms.theme

/**
 * Which layout the CMS top banner uses: the back, search and filter buttons, or the logo with a
 * search field and the filter button.
 */
enum class TopBannerType {
    BUTTONS,
    SEARCH_FIELD
}
