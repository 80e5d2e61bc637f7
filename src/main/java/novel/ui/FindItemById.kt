/*
 * Looks up or chooses a chapter, with caseId picking which way; the result type differs by case.
 */
package novel.ui

import app.actions.ChapterInfo2
import app.actions.ChapterInfo3

/**
 * 依 id 找項目，或取得要使用的 id
 */
private class FindItemById(
    private val caseId: Int,
    private val items: List<ChapterInfo2>,
    private val target: ChapterInfo3?
) {
    fun findChapter(): Any? {
        return when (caseId) {
            0 -> {
                val id = target?.id ?: return null
                items.find {
                    it.id == id
                }
            }

            else -> {
                // Falls back to the first item's id, so no target and an empty list give null.
                val id = target?.id ?: items.firstOrNull()?.id
                id?.let { ChapterInfo3(it) }
            }
        }
    }
}
