/*
 * Sets the reader preferences to true through update, ignoring the given scope.
 */
package app.comic2

import kotlinx.coroutines.CoroutineScope

class SheetToggleCoroutine(
    private val owner: ComicReaderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.readerPreferences.update(true)
    }
}
