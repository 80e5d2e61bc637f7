/*
 * Draws a fixed title string as one grid item in the theme's body1 style, and exposes one shared
 * instance for reuse.
 */
package app.flow

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DiscoverVendorTitleLambda {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The two padding calls stack: 3dp above and below, 3dp at the start, none at the end.
        Text(
            text = "推荐厂商",
            Modifier
                .padding(vertical = 3.dp, horizontal = 0.dp)
                .padding(start = 3.dp),
            style = MaterialTheme.typography.body1
        )
    }

    companion object {
        @JvmField
        val instance = DiscoverVendorTitleLambda()
    }
}
