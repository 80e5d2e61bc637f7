package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.AdConfig
import app.calreria.ClickActionHandler

/** Runs [FilterContent] again with the arguments it was first called with. */
class FilterContentRecompose(
    private val modifier: Modifier,
    private val firstValue: Int,
    private val secondValue: Int,
    private val config: AdConfig,
    private val onClick: ClickActionHandler,
) {
    /**
     * Arguments must keep FilterContent's parameter order so the repeated call matches the first
     * one.
     */
    @Composable
    operator fun invoke() {
        ResultVideos(modifier, firstValue, secondValue, config, onClick)
    }
}
