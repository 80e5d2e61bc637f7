/*
 * Used where a no-argument function is expected. Depending on kind, it either starts a reload or
 * builds a new list source from the view model's repository and query.
 */
package shortvideo.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import videolist.VideoListLoaderSource

// kind 0 reloads the screen; 1 and 2 create the list source
class ViewModelProviderLambda(val viewModel: ShortVideosViewModel, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        // The fetch is launched without waiting, so getRandomPageNumberFromPage runs before it
        // finishes. The result is Unit.
        if (kind == 0) {
            viewModel.viewModelScope.launch { viewModel.fetchData() }
            viewModel.getRandomPageNumberFromPage()
            return Unit
        } else if (kind == 1) {
            return VideoPagingSource(viewModel.sourceRepository.dataSource, viewModel.query)

        } else {
            return VideoListLoaderSource(
                viewModel.sourceRepository,
                viewModel.query,
                { viewModel.loadItems() }
            )

        }
    }
}
