package app.video.ui

/** Orders a chart entry's tags shortest first, so the two that are shown fit the row. */
class TagComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = a.length.compareTo(b.length)
}
