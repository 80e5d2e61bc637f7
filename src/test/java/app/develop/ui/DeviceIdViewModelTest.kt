/*
 * Checks that overriding the device id through DeviceIdViewModel makes the app sign in as another
 * member, and that restoring the old id brings back the first member. updateDeviceId ends by
 * exiting the process. caughtRestart therefore installs a SecurityManager whose exit check throws
 * Restarted, turns that exit into a true result, and afterwards restores the previous manager.
 * memberId asks the server for the profile behind a freshly fetched token.
 */
package app.develop.ui

import android.provider.Settings
import app.remote.AccountService
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class DeviceIdViewModelTest : StandIn(aimed = false) {
    /**
     * Thrown from checkExit, so the exit unwinds out of block instead of stopping the JVM.
     */
    private class Restarted : SecurityException()

    /** Runs block with the process exit that restarts the app turned into [Restarted]. */
    @Suppress("DEPRECATION")
    private fun caughtRestart(block: () -> Unit): Boolean {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, so only exits are intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Restarted()
        })
        /**
         * The result is true only when block tried to exit, and false when it returned normally.
         */
        return try {
            block()
            false
        } catch (e: Restarted) {
            true
        } finally {
            // Restored in finally, so later code can exit normally even if block throws something
            // else.
            System.setSecurityManager(previous)
        }
    }

    private suspend fun memberId(): String {
        val token = koin.get<ApiClient>().fetchToken(false)
        return koin.get<AccountService>().getProfile(token).id
    }

    @Test
    fun theOverriddenDeviceIdSignsInAsItsOwnMemberAfterTheRestart(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val firstMember = memberId()
        val model = koin.get<DeviceIdViewModel>()
        val ownId = model.loadDeviceId()
        assertEquals(koin.get<SettingsRepository>().getDeviceId(), ownId)

        // Setting a new id must end in the restart, and the new id is what is loaded afterwards.
        assertTrue(caughtRestart { runBlocking { model.updateDeviceId(context, "11112222-3333-4444-5555-666677778888") } })
        assertEquals("11112222-3333-4444-5555-666677778888", model.loadDeviceId())
        // Under the new id the server gives a different member than before.
        assertNotEquals(firstMember, memberId())

        // Setting the original id again restarts once more and gives back the first member.
        assertTrue(caughtRestart { runBlocking { model.updateDeviceId(context, ownId) } })
        assertEquals(firstMember, memberId())
    }
}
