/*
 * Casts the view model's repositoryHolder source to NovelRepository, which throws
 * ClassCastException for any other type, and decreases its font size.
 */
package novel.ui

import app.novel.NovelRepository

class DecreaseFontSizeAction(
    private val progressStore: NovelViewModel2
) {
    suspend fun run() {
        (progressStore.repositoryHolder.source as NovelRepository).decreaseFontSize()
    }
}
