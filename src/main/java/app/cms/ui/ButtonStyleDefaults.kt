package app.cms.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.CmsThemeLocals
import app.ui.component.ButtonStyle
import app.ui.component.ButtonStyleLocal

/** Kotlin form of RefreshOrSeeMoreButtonStyles (the compiled Compose form, which Kotlin can't call). */
object ButtonStyleDefaults {
    /** The theme's see-more style, or the positive button style, with fully rounded ends. */
    @Composable
    fun getMoreButtonStyle(): ButtonStyle =
        (CmsThemeLocals.localThemeData.current.moreButtonStyle ?: ButtonStyleLocal.current.positive)
            .copy(shape = RoundedCornerShape(99.dp))
}
