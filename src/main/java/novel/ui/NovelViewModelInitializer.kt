package novel.ui

import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.lifecycle.viewModelScope
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the flows of [viewModel] that are made on first access; [kind] picks which:
 * 0 the font size, 1 the novel's chapters, 2 the dark reading mode, 3 the saved reading position, 4 the brightness,
 * 5 the novel.
 */
@Suppress("UNCHECKED_CAST")
class NovelViewModelInitializer<T>(private val viewModel: NovelViewModel, private val kind: Int) : () -> T {
    override fun invoke(): T {
        val repository = viewModel.repository
        val settings = repository.serviceLocator
        val scope = viewModel.viewModelScope
        return (when (kind) {
            0 -> settings.getIntegerByKey("novel-setting-keys-font-size", 20).map { it ?: 20 }
                .stateIn(scope, SharingStarted.Eagerly, 20)
            1 -> repository.chapters.map { list -> list.filter { it.novelId == viewModel.novelId } }
            2 -> settings.appContext.dataStore.data.map { it[SettingsRepository.novelIsDarkReadingMode] ?: false }
            3 -> repository.getSavedPosition(viewModel.novelId)
            4 -> settings.appContext.dataStore.data.map { it[floatPreferencesKey("novel-setting-keys-brightness")] }
            else -> repository.getNovelFlow(viewModel.novelId)
        }) as T
    }
}
