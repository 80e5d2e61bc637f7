package util

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.video.ui.compose

/** Dimension conversions the minified kinds make with the composer passed by hand. */
object DimensionUtils {
    /** [dp] in pixels at the composition's density, e.g. 340 dp gives 680 px at density 2. */
    fun dpToPx(composer: Composer, dp: Dp): Float {
        var px = 0f
        composer.compose { px = with(LocalDensity.current) { dp.toPx() } }
        return px
    }
}
