package app.feed

import androidx.datastore.preferences.core.edit
import app.comic2.ComicReaderViewModel
import app.comic2.ReadPositionViewModel
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.CoroutineScope

/**
 * The comic detail's favourite button: toggles the comic's favourite (a failure goes to the view
 * model's error event), then hands the new state to [onResult], the favourite toast.
 */
class FeedContextTask(
    private val viewModel: ReadPositionViewModel,
    private val onResult: (Any?, Any?) -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleFavorite()
        onResult(viewModel.userDetail.value?.isFavorite ?: false, null)
    }
}

/** The comic reader's operation tip was tapped away: it is remembered as read, so it shows no more. */
class FeedRefreshTask(private val viewModel: ComicReaderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.readerPreferences.settings.appContext.dataStore.edit {
            it[SettingsRepository.comicHaveReadOperationTips] = true
        }
    }
}
