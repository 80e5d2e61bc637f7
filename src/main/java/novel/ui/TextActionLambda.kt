/*
 * Turns a picked chapter into a read route for the novel id held in text and hands that route to
 * the callback.
 */
package novel.ui

import app.actions.ChapterInfo3
import novel.navigation.NovelReadRoute

internal class TextActionLambda(
    private val kind: Int,
    private val text: String,
    private val callback: (NovelReadRoute) -> Unit,
) : Function1<ChapterInfo3?, Unit> {
    override fun invoke(p1: ChapterInfo3?) {
        // A chapter whose id is null is skipped too, because the safe call stops before the
        // callback.
        when (kind) {
            // A null argument does nothing. Kind 0 builds the route without
            // recoverLastReadPosition; any other kind sets it true.
            0 -> p1?.id?.let { chapterId ->
                callback(NovelReadRoute(novelId = text, chapterId = chapterId))
            }
            else -> p1?.id?.let { chapterId ->
                callback(
                    NovelReadRoute(
                        novelId = text,
                        chapterId = chapterId,
                        recoverLastReadPosition = true,
                    ),
                )
            }
        }
    }
}
