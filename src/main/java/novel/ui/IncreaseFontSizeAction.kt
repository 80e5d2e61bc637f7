/*
 * Casts the view model's readerHolder source to NovelRepository, which throws ClassCastException
 * for any other type, and increases its font size.
 */
package novel.ui

import app.novel.NovelRepository

class IncreaseFontSizeAction(
    private val progressStore: NovelViewModel2
) {
    suspend fun run() {
        (progressStore.readerHolder.source as NovelRepository).increaseFontSize()
    }
}
