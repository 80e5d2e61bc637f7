package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** The gap between the cover pager's stacked pages, in pixels at the current density. */
object DevelopCardSection {
    @Composable
    fun cardSpacing(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

    @Composable
    fun offset(dp: Dp): Float = cardSpacing(dp)
}
