/*
 * Requests VideoQuery(1, 100) from the settings repository's data source and stores the returned
 * page's items in pageState. Any failure is printed and logged, and pageState keeps its previous
 * list.
 */
package app.develop.ui

import domain.VideoQuery
import app.announcement2.VideoRepository as VideoRepository2
import kotlinx.coroutines.CoroutineScope

class FetchStateCoroutine(val viewModel: ConfigViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = viewModel.settingsRepository
            val query = VideoQuery(1, 100)
            // If the data source is another type, the cast throws, and the catch below handles
            // that like any other error.
            val page = (repository.dataSource as VideoRepository2).getVideos(query)
            viewModel.pageState.value = page.items
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.logger.error(e.message)
        }
    }
}
