/*
 * Acts as a no-argument click callback that forwards one of the announcement's button links to
 * onClick; the link is read at each click, not at construction, and null and empty links both
 * arrive as null.
 */
package app.announcement

import app.model.Announcement2

/**
 * 按钮点击：链接非空时回调链接，否则回调 null
 * kind 为 0 时使用 buttonLinkB，其余使用 buttonLinkA
 */
class TextClickHandler(
    private val announcement: Announcement2,
    private val onClick: (String?) -> Unit,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val link = announcement.buttonLinkB ?: ""
                if (link.isNotEmpty()) onClick(link) else onClick(null)
            }
            else -> {
                val link = announcement.buttonLinkA ?: ""
                if (link.isNotEmpty()) onClick(link) else onClick(null)
            }
        }
    }
}
