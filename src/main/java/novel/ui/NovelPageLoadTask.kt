package novel.ui

import kotlinx.coroutines.CoroutineScope

/** Loads the list's SectionMore ads through the view model's preference store. */
class NovelPageLoadTask(
    private val viewModel: NovelPageCountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdPreloader(viewModel).run()
    }
}
