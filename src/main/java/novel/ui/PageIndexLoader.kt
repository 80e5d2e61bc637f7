/*
 * Builds page indices for the view model's query with useOnline forced to true, and returns them
 * passed through shuffledCopy.
 */
package novel.ui

import app.util3.shuffledCopy

class PageIndexLoader(
    private val repository: NovelPageCountViewModel
) {
    suspend fun load(): List<Int> {
        val chapterRequest = repository.query.copy(useOnline = true)
        val pageCount = repository.calculatePageCount(chapterRequest)

        val pageIndexList = mutableListOf<Int>()
        // A count of 3 gives 0, 1, 2, and a count of zero or below gives an empty list.
        for (index in 0 until pageCount) {
            pageIndexList.add(index)
        }
        return pageIndexList.shuffledCopy()
    }
}
