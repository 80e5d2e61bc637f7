package app.library

import kotlinx.coroutines.CoroutineScope
import novel.ui.FavoriteToggler
import novel.ui.NovelViewModel
import novel.ui.NovelViewModel2
import novel.ui.ToggleFavoriteCoroutine

/** The novel detail's favourite button: FavoriteToggler, its result to [onResult] (the favourite toast). */
class LibraryContextTask(
    private val viewModel: NovelViewModel,
    private val onResult: (Any?, Any?) -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FavoriteToggler(viewModel) { favorite, error -> onResult(favorite, error) }()
    }
}

/** The novel reader's favourite button: ToggleFavoriteCoroutine, its result to [onResult] (the favourite toast). */
class ShelfContextTask(
    private val viewModel: NovelViewModel2,
    private val onResult: (Any?, Any?) -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToggleFavoriteCoroutine(viewModel) { favorite, error -> onResult(favorite, error) }()
    }
}
