/*
 * Tests TapCounterViewModel's developer-mode unlock and its tap timing. The first test sets the
 * version's special access flag in settings and runs the steps the version tile runs after a
 * password check. The others move lastTapTime back by hand to simulate elapsed time. They then
 * drive onVisibilityChanged, the tap start and release, and IdleTimeoutAction, and advance the
 * main looper for delayed work.
 */
package app.auth

import account.ui.IdleTimeoutAction
import android.os.Looper
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TapCounterViewModelTest : StandIn() {

    @Test
    fun theRightPasswordUnlocksDeveloperModeAndEndsTheVersionsSpecialAccess(): Unit = runBlocking {
        val settings = koin.get<SettingsRepository>()
        // contentFlow follows this setting, so it reads true before the unlock.
        settings.setBoolean("special_access_to_current_version_number", true)
        val model = koin.get<TapCounterViewModel>()
        assertTrue(model.contentFlow.first())
        assertFalse(model.unlockedState.value)

        // what the version tile runs once the password check passes
        model.reset()
        // specialAccessCheck with false and then disableDevMode, after reset, in that order.
        specialAccessCheck(model, false)
        disableDevMode(model)

        assertFalse(model.contentFlow.first())
        // The default of true means a missing key would read true, so reading false shows the key
        // was written false.
        assertFalse(settings.booleanFlow("special_access_to_current_version_number", true).first())
        // unlockedState turns true asynchronously, so the test waits for it.
        idleUntil { model.unlockedState.value }
    }

    @Test
    fun onlyHoldsOfTwoToTenSecondsCountAndTheFifthClearsTheOverlay() {
        val model = koin.get<TapCounterViewModel>()
        // Visible true begins a hold and false ends it. Four counted holds leave the overlay on,
        // and the fifth clears it.
        model.onVisibilityChanged(true)

        repeat(4) {
            // The hold began three seconds ago, inside the two to ten second window.
            model.lastTapTime = System.currentTimeMillis() - 3_000 // a three-second hold
            model.onVisibilityChanged(false)
            assertTrue(model.overlayState.value)
        }
        model.lastTapTime = System.currentTimeMillis() - 3_000
        model.onVisibilityChanged(false)
        assertFalse(model.overlayState.value)

        model.onVisibilityChanged(true)
        model.onTapStarted()
        // A release right after the start lasts under two seconds, so it is not counted.
        model.onTapReleased() // released at once
        assertFalse(model.overlayState.value)
        assertFalse(model.loadingState.value)
    }

    @Test
    fun fiveIdleSecondsAfterATapShowTheOverlayAndTenSecondsWithoutTheSpinnerClearIt() {
        val model = koin.get<TapCounterViewModel>()
        IdleTimeoutAction(model, 0)() // a tap
        // Called right after the tap, before five seconds have passed.
        IdleTimeoutAction(model, 1)()
        assertFalse(model.overlayState.value) // not idle yet

        // Six seconds since the tap is past the five-second idle limit.
        model.lastTapTime = System.currentTimeMillis() - 6_000
        IdleTimeoutAction(model, 1)()
        assertTrue(model.overlayState.value)

        // Advancing the main looper by 11 seconds runs the ten-second timer, which clears the
        // overlay and cancels job.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertFalse(model.overlayState.value)
        assertTrue(model.job!!.isCancelled)
    }
}
