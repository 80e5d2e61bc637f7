package domain

import app.model.ErrorEvent
import com.evtanex.nova.core.logging.NovaLogger

/** The app's error reporter, one for the app (ModuleBundle's single), that the ad repository reports its failures to. */
class DebugLogger {
    private val logger by NovaLogger()

    /** Logs the failure: its kind, its key and what went wrong. */
    fun report(event: ErrorEvent) {
        logger.error("${event.type} (${event.key}): ${event.message}", event.throwable)
    }
}
