/*
 * Sets up Logback for the app. On construction it publishes the log directory as the log_dir
 * system property, attaches the file appender of the collection-logger logger to the root logger,
 * and routes java.util.logging through SLF4J. setIpAddress stores the address as the ip_address
 * system property. It then discards the whole Logback configuration and parses the logback.xml
 * asset again, so the new property values are available while the file is read.
 */
package com.evtanex.nova.core.logging

import android.content.Context
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.joran.JoranConfigurator
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.Appender
import ch.qos.logback.core.joran.spi.JoranException
import ch.qos.logback.core.util.StatusPrinter
import java.io.IOException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.bridge.SLF4JBridgeHandler

class NovaLoggerManager(private val context: Context) {
    val logDir = "${context.filesDir}/log" // 日志目錄

    init {
        // Set before addAppender first touches LoggerFactory, so a configuration loaded on that
        // first access can already resolve log_dir.
        System.setProperty("log_dir", logDir)
        // Any failure is swallowed and leaves the root logger unchanged, for example a factory
        // that is not a Logback LoggerContext.
        runCatching {
            addAppender()
        }
        // Removing the existing java.util.logging root handlers first keeps each record from being
        // printed twice.
        SLF4JBridgeHandler.removeHandlersForRootLogger()
        SLF4JBridgeHandler.install()
    }

    private fun addAppender() {
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        val root = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME)
        val appenderName = "collection-logger"
        val collectionLogger =
            LoggerFactory.getILoggerFactory()
                .getLogger(appenderName) as ch.qos.logback.classic.Logger
        val innerFileAppender: Appender<ILoggingEvent>?  =  collectionLogger.getAppender("file")
        val innerLogcatAppender: Appender<ILoggingEvent>?  = collectionLogger.getAppender("logcat")
        // A missing "file" appender gives null here. Logback rejects null with an exception, and
        // init's runCatching absorbs it.
        root.addAppender(innerFileAppender)
    }

    fun setIpAddress(value: String) {
        System.setProperty("ip_address", value)// 設定 IP 地址
        reloadLogbackConfiguration()
    }

    /**
     * 從 assets 目錄重新讀取 logback.xml 檔案並應用新的配置。
     * 此方法會在 IP 地址更新後被呼叫。
     */
    private fun reloadLogbackConfiguration() {
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext

        try {
            // reset drops every appender, including the one that addAppender put on root. After
            // the reload, only what logback.xml defines is left.
            loggerContext.reset()

            val configurator = JoranConfigurator()
            configurator.context = loggerContext


            val assetManager = context.assets
            val stream = assetManager.open("logback.xml")
            configurator.doConfigure(stream)
            stream.close()
            // Prints Logback's status messages only when parsing produced errors or warnings.
            StatusPrinter.printInCaseOfErrorsOrWarnings(loggerContext)

            println("Logback 配置已成功重新加載")
        } catch (e: JoranException) {
            System.err.println("重新加載 Logback 配置時發生錯誤: ${e.message}")
            e.printStackTrace()
        } catch (e: IOException) {
            System.err.println("重新加載 Logback 配置時發生錯誤: ${e.message}")
            e.printStackTrace()
        }
    }
}
