package app.flow2

import app.reflect.PropertyRef
import com.evtanex.nova.core.logging.NovaLogger
import concurrency.ExceptionHandlerKey

object LogConfig {
    /**
     * Created once, when LogConfig is first used, and shared by all callers.
     */
    val logger = NovaLogger(null, 1, null)
    val PROPERTIES = arrayOf<kotlin.reflect.KProperty<*>>(
        kotlin.jvm.internal.Reflection.property0(kotlin.jvm.internal.PropertyReference0Impl(LogConfig::class.java, "logger", "getLogger()Lorg/slf4j/Logger;", 0))
    )
    val defaultStore = LoggingExceptionHandler(ExceptionHandlerKey.key, 0)
}
