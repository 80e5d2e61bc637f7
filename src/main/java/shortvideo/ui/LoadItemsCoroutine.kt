/*
 * Returns the page indices 0 until the fetched page count in random order, for example a shuffle
 * of 0, 1, 2 for a count of 3.
 */
package shortvideo.ui

/**
 * 加载项目协程
 */
internal suspend fun ShortVideosViewModel.loadItems(): List<Int> {
    val count = fetchPageCount(
        query = query.copy(
            shouldUpdateState = true
        )
    )
    val list = mutableListOf<Int>()
    for (i in 0 until count) {
        list.add(i)
    }
    return list.shuffled()
}
