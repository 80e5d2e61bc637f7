/*
 * Turns a callback argument into a toast, with kind deciding whether the argument is treated as an
 * error or as an activity result.
 */
package app.develop.ui

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.auth.showStyledToast

/** 錯誤訊息與安裝結果的 toast 處理。 */
class ResultToastHandler(private val context: Context, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * Each cast throws ClassCastException if p1 is not the type that kind expects.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val e = p1 as Throwable
                context.showStyledToast("發生錯誤$e")
            }

            else -> {
                val res = p1 as ActivityResult
                // Results other than RESULT_OK are neither logged nor shown.
                if (res.resultCode == Activity.RESULT_OK) {
                    installer.logger.debug("已安裝成功")
                    context.showStyledToast("已安裝成功")
                }
            }
        }
    }
}
