/*
 * Holds the arguments for a top banner and, when invoked during composition, draws one of two
 * banner variants chosen by a stored kind number.
 */
package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionBarRecomposer(
    private val modifier: Modifier,
    private val onBack: Function0<Unit>,
    private val onAction: Function0<Unit>,
    private val onSearch: SearchClickAction,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Kind 0 draws topBanner, and every other value, including negative ones, draws
        // topBannerButtons with the same four arguments.
        when (this.kind) {
            0 -> CMSTopBanner.topBanner(
                this.modifier,
                this.onBack,
                this.onAction,
                this.onSearch
            )

            else -> CMSTopBanner.topBannerButtons(
                this.modifier,
                this.onBack,
                this.onAction,
                this.onSearch
            )
        }
    }
}
