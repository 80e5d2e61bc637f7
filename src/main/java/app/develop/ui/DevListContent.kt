/*
 * Fills a lazy list with fixed LazyItemContent rows, adding one extra row only in Qat mode.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.model.ConfigCallback
import app.calreria.LazyItemContent

class DevListContent(
    private val mode: ConfigCallback?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.run {
        item { LazyItemContent(index = 5, modifier = Modifier.fillMaxWidth()).Content() }
        // A null mode never equals Qat, so the rows are indices 5, 4, 6, 7; with Qat, index 3 is
        // inserted second, giving five rows.
        if (mode == ConfigCallback.Qat) {
            item { LazyItemContent(index = 3, modifier = Modifier.fillMaxWidth()).Content() }
        }
        item { LazyItemContent(index = 4, modifier = Modifier.fillMaxWidth()).Content() }
        item { LazyItemContent(index = 6, modifier = Modifier.fillMaxWidth()).Content() }
        item { LazyItemContent(index = 7, modifier = Modifier.fillMaxWidth()).Content() }
    }
}
