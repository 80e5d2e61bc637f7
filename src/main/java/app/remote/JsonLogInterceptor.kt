package app.remote

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.evtanex.nova.core.logging.NovaLogger
import okhttp3.logging.HttpLoggingInterceptor

class JsonLogInterceptor : HttpLoggingInterceptor.Logger {
    private val logger by NovaLogger()
    override fun log(message: String) {
        when {
            // Any line containing a brace or bracket is treated as JSON and pretty-printed. If
            // parsing throws JsonSyntaxException, the raw line is logged instead.
            message.contains("{") || message.contains("[") -> try {
                val prettyJson = GsonBuilder().setPrettyPrinting()
                    .create().toJson(JsonParser.parseString(message))
                logger.trace("\n$prettyJson\n")
            } catch (e: JsonSyntaxException) {
                logger.trace(message)
            }

            else -> logger.trace(message)
        }
    }
}
