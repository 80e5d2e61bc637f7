package app.announcement2

import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Keeps the messages of the loggers it is added to (the "Api" logger), oldest first, for the API log panel. */
class NovaLogHandler : Handler() {
    private val _logs = MutableStateFlow<List<String>>(emptyList())
    val logs: StateFlow<List<String>> = _logs

    override fun publish(record: LogRecord) {
        _logs.update { it + record.message }
    }

    override fun flush() {}

    override fun close() {}
}
