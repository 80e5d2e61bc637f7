package app.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import es.dmoral.toasty.Toasty

/** Short toasts with an icon in the app's own colours (Toasty's custom toast). */
object CustomToast {
    fun make(context: Context, message: CharSequence, icon: Drawable?, backgroundColor: Int, textColor: Int): Toast =
        Toasty.custom(context, message, icon, backgroundColor, textColor, Toast.LENGTH_SHORT, true, true)
}
