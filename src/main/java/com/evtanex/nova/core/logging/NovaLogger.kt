/*
 * Property delegate that picks an SLF4J logger from a fixed tag, or else from the owning object's
 * class, or else from the caller's source file. No logger is cached: each read of the property
 * asks LoggerFactory again.
 */
package com.evtanex.nova.core.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NovaLogger(private val tag: String? = null) : ReadOnlyProperty<Any?, Logger> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Logger {
        return when {
            tag != null -> {
                LoggerFactory.getLogger(tag)
            }

            thisRef != null -> {
                LoggerFactory.getLogger(thisRef::class.java)
            }

            else -> {
                // Name the logger after the calling file, skipping this file itself
                runCatching {
                    val stackTrace = Thread.currentThread().stackTrace
                    val caller = stackTrace[2].fileName
                    val fallback = stackTrace[3].fileName
                    // If the stack is too short, the indexing throws inside runCatching, and the
                    // logger is named after the property reference's class instead.
                    LoggerFactory.getLogger(if (caller != "NovaLogger.kt") caller else fallback)
                }.getOrElse { LoggerFactory.getLogger(property::class.java) }
            }
        }
    }
}
