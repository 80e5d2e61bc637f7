/*
 * Forwards a comic click: for any kind, invoking it sends the comic held at construction to
 * callback, as a ComicSelection built from that comic's id, whatever item is passed in.
 */
package app.cms.ui

import app.comic.CollectionItem
import comic.model.ComicRef as ComicSelection

internal class ComicCallback(
    private val callback: Function1<ComicSelection, Unit>,
    private val comic: CollectionItem,
    private val kind: Int,
) : Function1<CollectionItem, Unit> {

    override fun invoke(it: CollectionItem) {
        when (kind) {
            0 -> {
                callback(ComicSelection(comic.id))
            }
            else -> {
                callback(ComicSelection(comic.id))
            }
        }
    }
}
