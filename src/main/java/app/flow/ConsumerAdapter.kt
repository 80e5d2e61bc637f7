/*
 * Adapts a one-argument callback so that one class can serve many call sites: invoke casts its
 * argument to the type that kind expects. It then either forwards that object as is, or builds a
 * Chapter or ComicId from its id and forwards that instead. Since kind is fixed at construction,
 * the cast an instance makes never changes between calls. The callback gets at most one call per
 * invoke, and none if the cast throws.
 */
package app.flow

import app.actions.ActionValue as Chapter
import app.actions.ChapterInfo
import app.comic.CollectionItem
import comic.model.ComicRef as ComicId
import app.model.VideoItem
import app.model.Actor
import app.model.Producer2
import app.model.Tag2

// Forwards an item, or the id derived from it, to [callback]; the variant is selected by [kind].
class ConsumerAdapter(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * A null or wrongly typed argument makes the cast throw before callback runs, so callers must
     * pass the type that matches kind.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 5 and 6 behave identically: the VideoItem object itself reaches the
            // callback.
            0 -> {
                val item = p1 as VideoItem
                callback.invoke(item)
            }

            1 -> {
                val item = p1 as Producer2
                callback.invoke(item)
            }

            2 -> {
                val item = p1 as Actor
                callback.invoke(item)
            }

            3 -> {
                val item = p1 as Tag2
                callback.invoke(item)
            }

            // Kinds 4, 9, 10, 13 and 14, and every unmatched kind, turn the ChapterInfo into a
            // fresh Chapter built from its id, so the callback never sees the ChapterInfo.
            4 -> {
                val chapter = p1 as ChapterInfo
                callback.invoke(Chapter(chapter.id))
            }

            5 -> {
                val item = p1 as VideoItem
                callback.invoke(item)
            }

            6 -> {
                val item = p1 as VideoItem
                callback.invoke(item)
            }

            // Kinds 7, 8, 11, 12 and 17 do the same for CollectionItem: an item whose id is x
            // arrives at the callback as ComicId(x).
            7 -> {
                val item = p1 as CollectionItem
                callback.invoke(ComicId(item.id))
            }

            8 -> {
                val item = p1 as CollectionItem
                callback.invoke(ComicId(item.id))
            }

            9 -> {
                val chapter = p1 as ChapterInfo
                callback.invoke(Chapter(chapter.id))
            }

            10 -> {
                val chapter = p1 as ChapterInfo
                callback.invoke(Chapter(chapter.id))
            }

            11 -> {
                val item = p1 as CollectionItem
                callback.invoke(ComicId(item.id))
            }

            12 -> {
                val item = p1 as CollectionItem
                callback.invoke(ComicId(item.id))
            }

            13 -> {
                val chapter = p1 as ChapterInfo
                callback.invoke(Chapter(chapter.id))
            }

            14 -> {
                val chapter = p1 as ChapterInfo
                callback.invoke(Chapter(chapter.id))
            }

            // Kinds 15 and 16 take an already wrapped value and pass on a new instance built from
            // the same value, not the argument object itself.
            15 -> {
                val item = p1 as ComicId
                callback.invoke(ComicId(item.value))
            }

            16 -> {
                val chapter = p1 as Chapter
                callback.invoke(Chapter(chapter.value))
            }

            17 -> {
                val item = p1 as CollectionItem
                callback.invoke(ComicId(item.id))
            }

            else -> {
                // Any kind outside 0 to 17, negative ones included, lands here and expects a
                // ChapterInfo.
                val chapter = p1 as ChapterInfo
                callback.invoke(Chapter(chapter.id))
            }
        }
    }
}
