package shortvideo.ui

import app.model.MediaItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A short video's tags, the entries of its tag row. */
val MediaItem.entries: List<String> get() = tags

/** Turns a video's tags into the list its tag row draws. */
object VideoTagsConverter {
    fun convert(tags: List<String>): ImmutableList<String> = tags.toImmutableList()
}
