package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The top banner's composables under the names the banner's dispatch (ActionBarRecomposer) calls them by. */
object CMSTopBanner {
    /** The banner the CMS theme picks (CMSTopBanner). */
    @Composable
    fun topBanner(modifier: Modifier, onBack: () -> Unit, onClickFilter: () -> Unit, searchClick: () -> Unit) =
        CMSTopBanner(modifier, onBack, onClickFilter, searchClick)

    /** The banner with the search, back and filter buttons (CMSTopBanner1). */
    @Composable
    fun topBannerButtons(modifier: Modifier, onBack: () -> Unit, onClickFilter: () -> Unit, searchClick: () -> Unit) =
        CMSTopBanner1(modifier, onBack, onClickFilter, searchClick)
}
