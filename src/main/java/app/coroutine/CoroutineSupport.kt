package app.coroutine

import androidx.compose.runtime.Composer
import app.model.ParseException
import app.ui.component.DepositMessage
import app.video.ui.compose
import app.wallet.ShowGameError
import com.google.gson.JsonParseException

object CoroutineSupport {
    /** A JSON parse failure as a ParseException; null for any other failure. */
    fun toParseException(e: Throwable): ParseException? = when (e) {
        is ParseException -> e
        is JsonParseException -> ParseException(e)
        else -> null
    }

    /** The screen's message (ShowGameError's view of it), as compiled code calls it: the composer passed by hand. */
    fun showMessage(message: DepositMessage, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
        composer.compose { ShowGameError(message) }
}
