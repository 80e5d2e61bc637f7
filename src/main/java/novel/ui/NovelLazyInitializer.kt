package novel.ui

import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.lifecycle.viewModelScope
import app.novel.NovelRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the flows of [viewModel] that are made on first access; [kind] picks which:
 * 0 the current chapter's text, 1 the brightness, 2 the novel's chapters (as a flow of that flow), 3 the font size,
 * 4 the page count, 5 the dark reading mode, 6 the novel's chapters, 7 the novel, 8 the saved reading position.
 */
class NovelLazyInitializer(private val viewModel: NovelViewModel2, private val kind: Int) : () -> Any? {
    private val repository get() = viewModel.fetchAction.source as NovelRepository

    override fun invoke(): Any? {
        val scope = viewModel.viewModelScope
        val settings = repository.serviceLocator
        return when (kind) {
            0 -> viewModel.chapterContent.stateIn(scope, SharingStarted.Eagerly, null)
            1 -> settings.appContext.dataStore.data.map { it[floatPreferencesKey("novel-setting-keys-brightness")] }
                .stateIn(scope, SharingStarted.Eagerly, null)
            2 -> flowOf(novelChapters())
            3 -> settings.getIntegerByKey("novel-setting-keys-font-size", 20).map { it ?: 20 }
                .stateIn(scope, SharingStarted.Eagerly, 20)
            4 -> viewModel.pages.map { it.size }.stateIn(scope, SharingStarted.Eagerly, 0)
            5 -> settings.appContext.dataStore.data.map { it[SettingsRepository.novelIsDarkReadingMode] ?: false }
                .stateIn(scope, SharingStarted.Eagerly, false)
            6 -> novelChapters().stateIn(scope, SharingStarted.Eagerly, emptyList())
            7 -> repository.getNovelFlow(viewModel.novelId)
            else -> repository.getSavedPosition(viewModel.novelId)
        }
    }

    private fun novelChapters() = repository.chapters.map { list -> list.filter { it.novelId == viewModel.novelId } }
}
