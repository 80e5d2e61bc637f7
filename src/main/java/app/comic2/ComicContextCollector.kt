/*
 * Suspends and passes each error state the view model emits to a context-bound ErrorCollector.
 */
package app.comic2

import android.content.Context
import search.ui.ErrorCollector

internal suspend fun ComicContextCollector(
    viewModel: ComicReaderViewModel,
    context: Context
) {
    viewModel.errorStateOut.collect(ErrorCollector(context, 2))
}
