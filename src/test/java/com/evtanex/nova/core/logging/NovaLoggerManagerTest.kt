/*
 * Checks that NovaLoggerManager, as the started Koin graph hands it out, makes a logger write to
 * nova.log in its logDir. The written line must carry the IP address set beforehand, in brackets,
 * next to the message.
 */
package com.evtanex.nova.core.logging

import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NovaLoggerManagerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun logsGoToTheLogFolderWithTheIpAddress() {
        val manager = GlobalContext.get().get<NovaLoggerManager>() // as App's Koin graph hands it out
        manager.setIpAddress("127.0.0.1")
        // The IP is set before the logger is created and used, so the line it writes can carry it.
        val logger by NovaLogger("nova-test")
        logger.info("hello log")
        val text = File(manager.logDir, "nova.log").readText()
        assertTrue(text, text.contains("[127.0.0.1]") && text.contains("hello log"))
    }
}
