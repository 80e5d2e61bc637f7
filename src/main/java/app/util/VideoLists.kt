package app.util

/** Where a clicked video stands in the list copied from the paging items (-1 when it is not there). */
object VideoLists {
    fun indexOfVideo(list: List<*>, video: Any?): Int = list.indexOf(video)
}
