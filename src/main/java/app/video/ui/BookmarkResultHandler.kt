/*
 * Turns a favorite toggle result, a success flag with an optional error, into a toast on the given
 * context; type 3 instead returns that context cast to Application.
 */
package app.video.ui

import android.app.Application
import android.content.Context
import app.auth.showStyledToast

class BookmarkResultHandler(private val context: Context, private val type: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (type) {
            // Only the success is reported, errors are ignored
            0, 1 -> {
                val success = p1 as Boolean
                if (success) {
                    context.showStyledToast("收藏成功")
                }
            }
            // Definition that hands out the application instance
            3 -> return context as Application
            else -> {
                val success = p1 as Boolean
                val error = p2 as Throwable?
                if (error != null) {
                    // For types other than 0, 1 and 3, a non-null error takes priority, and its
                    // localized message is shown even if success is true.
                    context.showStyledToast("切換收藏失敗\n(${error.localizedMessage})")
                } else if (success) {
                    context.showStyledToast("收藏成功")
                }
            }
        }
        // Every branch except type 3 returns Unit.
        return Unit
    }
}
