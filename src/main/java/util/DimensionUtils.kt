package util

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/** Dimension conversions the minified kinds make with the composer passed by hand. */
object DimensionUtils {
    /** [dp] in pixels at the composition's density (dimension.DimensionUtils.toPx under the name DispatchLambda calls). */
    fun dpToPx(composer: Composer, dp: Dp): Float = dimension.DimensionUtils.toPx(composer, dp)
}
