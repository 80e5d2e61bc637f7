/*
 * A result-and-error callback for saving the reading position that shows styled toasts only when
 * logging is enabled, one for a non-null result and one for a non-null error.
 */
package app.comic2

import android.content.Context
import app.auth.showStyledToast
import app.comic.model.ChapterPageRef
import app.actions.ReadingPosition as SavedPosition

class SaveResultLogger(
    private val type: Int,
    private val isLogEnabled: Boolean,
    private val context: Context,
) : (Any?, Throwable?) -> Unit {

    override operator fun invoke(result: Any?, error: Throwable?) {
        when (type) {
            0 -> {
                // Type 0 expects a ChapterPageRef or null, and any other object fails the cast.
                val chapterPage = result as ChapterPageRef?
                if (isLogEnabled) {
                    chapterPage?.let { page ->
                        context.showStyledToast("儲存最後閱讀位置成功, index(${page.index}, offset(${page.offset}))")
                    }
                    // Checked separately from the result, so a result and an error together give
                    // two toasts.
                    error?.let {
                        context.showStyledToast("儲存最後閱讀位置失敗($error)")
                    }
                }
            }

            else -> {
                // Other types expect a saved position and report its character position.
                val position = result as SavedPosition?
                if (isLogEnabled) {
                    position?.let { saved ->
                        context.showStyledToast("儲存最後閱讀位置成功, index(${saved.charPosition}")
                    }
                    error?.let {
                        context.showStyledToast("儲存最後閱讀位置失敗($error)")
                    }
                }
            }
        }
    }
}
