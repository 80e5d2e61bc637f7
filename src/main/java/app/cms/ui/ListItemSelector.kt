/*
 * Serves as several lazy-list callbacks in one class and picks its behaviour by kind: kind 21
 * builds the list, and the other kinds map an index to a value.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.develop.ui.ListTile
import app.model.ItemConfig
import app.comic.model.ImageInfo
import app.model.VideoItem

// kind selects which list callback (key, content type, page mapping or list content) this instance acts as
class ListItemSelector(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (this.kind) {
            21 -> {
                val scope = value as LazyListScope
                val list = this.items
                // Each element becomes one item. The kind 20 instance passed as content type falls
                // to the last branch and yields null.
                scope.items(
                    list.size, null, ListItemSelector(list, 20),
                    { ListTile(list[it] as ItemConfig) }
                )
                return Unit
            }

            13 -> {
                val content2 = items[(value as Number).toInt()] as ImageInfo

                return content2.file.absolutePath
            }

            8 -> {
                // Maps a position to a page number; for example, 7 with three items gives 2. An
                // empty list makes floorDiv throw.
                return Math.floorDiv((value as Number).toInt(), items.size)
            }

            2 -> {
                items[(value as Number).toInt()] as List<*>

                return 2
            }

            1 -> {
                items[(value as Number).toInt()] as VideoItem

                return 1
            }

            else -> {
                items[(value as Number).toInt()]

                return null
            }
        }
    }

}
