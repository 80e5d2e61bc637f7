package functions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** A banner drawn over a cover, in the cover's box, for the item the cover shows. */
typealias BannerStyle = @Composable BoxScope.(item: Any) -> Unit
