package shortvideo.ui

import kotlinx.coroutines.CoroutineScope

/** The list's paging: collects the short-video pager into the view model's paging data. */
class EnvConfigurationViewModel(
    private val store: ShortVideosViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.fetchData()
    }
}
