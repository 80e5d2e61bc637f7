package com.evtanex.nova.core.logging

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with the core issue
class NovaLoggerManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun logsGoToTheLogFolderWithTheIpAddress() {
        val manager = NovaLoggerManager(context)
        manager.setIpAddress("127.0.0.1")
        val logger by NovaLogger("nova-test")
        logger.info("hello log")
        val text = File(manager.logDir, "nova.log").readText()
        assertTrue(text, text.contains("[127.0.0.1]") && text.contains("hello log"))
    }
}
