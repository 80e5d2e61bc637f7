package app.remote

import app.util2.CoreUtils
import com.google.gson.GsonBuilder
import com.google.gson.r_2
import com.evtanex.nova.core.logging.NovaLogger
import okhttp3.logging.HttpLoggingInterceptor

class JsonLogInterceptor : HttpLoggingInterceptor.Logger {
    private val logger by NovaLogger()
    override fun log(message: String) {
        when {
            // Any line containing a brace or bracket is treated as JSON and pretty-printed. If
            // parsing throws r_2, the raw line is logged instead.
            message.contains("{") || message.contains("[") -> try {
                val prettyJson = GsonBuilder().setPrettyPrinting()
                    .create().toJson(CoreUtils.parseJson(message))
                logger.trace("\n$prettyJson\n")
            } catch (e: r_2) {
                logger.trace(message)
            }

            else -> logger.trace(message)
        }
    }
}
