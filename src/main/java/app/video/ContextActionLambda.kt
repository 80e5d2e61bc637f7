/*
 * Runs one context action chosen by type when invoked: 0 finishes the activity if one is found, 1
 * finishes the required activity, 2 restarts the app, and any other value shows a styled toast.
 */
package app.video

import android.content.Context
import app.auth.findActivity
import app.auth.requireActivity
import app.auth.restartApp
import app.auth.showStyledToast

class ContextActionLambda(private val context: Context, private val type: Int) : () -> Unit {
    override fun invoke() {
        if (0 == type) {
            val activity = context.findActivity()
            activity?.finish()
        } else if (1 == type) {
            context.requireActivity().finish()
        } else if (2 == type) {
            context.restartApp()
        } else {
            context.showStyledToast(
                "敬請期待"
            )
        }
    }
}
