package dimension

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

object DimensionUtils {
    /** [dp] in pixels at the composition's density, for the compiled pages that hold a composer. */
    @OptIn(InternalComposeApi::class)
    fun toPx(composer: Composer, dp: Dp): Float = with(composer.consume(LocalDensity)) { dp.toPx() }
}
