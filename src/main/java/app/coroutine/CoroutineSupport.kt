package app.coroutine

import app.model.ParseException
import com.google.gson.JsonParseException

object CoroutineSupport {
    /** A JSON parse failure as a ParseException; null for any other failure. */
    fun toParseException(e: Throwable): ParseException? = when (e) {
        is ParseException -> e
        is JsonParseException -> ParseException(e)
        else -> null
    }
}
