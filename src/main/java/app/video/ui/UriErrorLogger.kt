/*
 * Logs an error event's message followed by the URI given at construction, as one error line.
 */
package app.video.ui

import android.net.Uri
import app.model.ErrorEvent
import com.evtanex.nova.core.logging.NovaLogger

private val logger by NovaLogger()

class UriErrorLogger(private val uri: Uri) : (ErrorEvent) -> Unit {
    override fun invoke(error: ErrorEvent) {
        logger.error("${error.message} $uri")
    }
}
