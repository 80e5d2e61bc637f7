/*
 * Clears the stored read position first, then passes a read route built from title and body to the
 * callback.
 */
package novel.ui

import novel.navigation.NovelReadRoute

internal class EmitMessageCoroutine(
    private val repository: NovelViewModel,
    private val callback: (NovelReadRoute) -> Unit,
    private val title: String,
    private val body: String,
) {
    suspend operator fun invoke() {
        repository.clearReadPosition()
        callback(NovelReadRoute(title, body))
    }
}
