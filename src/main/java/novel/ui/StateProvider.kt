/*
 * Supplies one value per index for NovelReaderViewModel: settings flows read from the app
 * DataStore, repository flows, an HTTP client, a profile flow or its title, and flows of the
 * neighbouring chapter ids. Each call recomputes its value from the owner's repositories and
 * state.
 */
package novel.ui

import app.novel.NovelRepository
import app.settings2.BooleanKeyFlow
import app.settings2.BrightnessFlow
import app.settings2.KeyIntFlow
import app.settings2.dataStore
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class StateProvider(
    val owner: NovelReaderViewModel,
    val index: Int,
) : Function0<Any?> {
    /**
     * Any index outside 0 to 7 falls through to the next-chapter flow; each repository cast throws
     * ClassCastException if the instance is not a NovelRepository.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val settings = (owner.brightnessRepository.instance as NovelRepository).serviceLocator
                val data = settings.appContext.dataStore.data
                BrightnessFlow(data)
            }
            1 -> {
                val repo = owner.novelsRepository.instance as NovelRepository
                repo.novelsFlow
            }
            2 -> {
                val repo = owner.fontSizeRepository.instance as NovelRepository
                val data = repo.serviceLocator.appContext.dataStore.data
                // Passes 20 as the fallback value for the font size key.
                KeyIntFlow(data, "novel-setting-keys-font-size", 20)
            }
            3 -> {
                val repo = owner.clientRepository.instance as NovelRepository
                repo.httpClient
            }
            4 -> {
                val repo = owner.guideRepository.instance as NovelRepository
                val data = repo.serviceLocator.appContext.dataStore.data
                BooleanKeyFlow(data, owner.guideKey)
            }
            5 -> {
                val profileFlow = owner.profileRepository.observeProfile(owner.novelId)
                profileFlow.map { profile -> profile?.title }
            }
            // If chapterId is first, indexOf gives 0 and index -1 yields null; if absent, -1
            // becomes -2, also null.
            6 -> {
                // previous chapter relative to the current one
                combine(owner.chapterIdState, owner.chapterListState.value) { chapterId, chapters ->
                    chapters.getOrNull(chapters.indexOf(chapterId) - 1)
                }
            }
            7 -> {
                owner.profileRepository.observeProfile(owner.novelId)
            }
            else -> {
                // next chapter relative to the current one
                combine(owner.chapterIdState, owner.chapterListState.value) { chapterId, chapters ->
                    val position = chapters.indexOf(chapterId)
                    // For the last chapter, position + 1 equals the list size, so getOrNull
                    // returns null.
                    if (position < 0) null else chapters.getOrNull(position + 1)
                }
            }
        }
    }
}
