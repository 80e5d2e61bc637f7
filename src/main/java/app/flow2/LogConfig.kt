package app.flow2

import app.reflect.PropertyRef
import com.evtanex.nova.core.logging.NovaLogger
import kotlin.jvm.internal.x_2
import concurrency.ExceptionHandlerKey

object LogConfig {
    /**
     * Created once, when LogConfig is first used, and shared by all callers.
     */
    val logger = NovaLogger(null, 1, null)
    val PROPERTIES = arrayOf<PropertyRef>(
        x_2(LogConfig::class.java)
    )
    val defaultStore = LoggingExceptionHandler(ExceptionHandlerKey.key, 0)
}
