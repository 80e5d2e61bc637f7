/*
 * Holds process-wide logging objects: a NovaLogger, a one-entry KProperty array that describes the
 * logger property with an org.slf4j.Logger getter signature, and a LoggingExceptionHandler keyed
 * by CoroutineExceptionHandler.Key.
 */
package app.flow2

import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.CoroutineExceptionHandler

object LogConfig {
    @JvmField
    val logger = NovaLogger()
    @JvmField
    val PROPERTIES = arrayOf<kotlin.reflect.KProperty<*>>(
        kotlin.jvm.internal.Reflection.property0(kotlin.jvm.internal.PropertyReference0Impl(LogConfig::class.java, "logger", "getLogger()Lorg/slf4j/Logger;", 0))
    )
    @JvmField
    val defaultStore = LoggingExceptionHandler(CoroutineExceptionHandler.Key, 0)
}
