/*
 * Checks DeveloperViewModel against the app's own services. Its route state must hold the same
 * access token that ApiClient fetches. Switching debug mode on must show in the model's flow, and
 * it must be the value that SettingsRepository's diagnostics flow gives.
 */
package app.develop.ui

import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.settings2.SettingsRepository
import domain.ApiClient
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest : StandIn() {

    @Test
    fun theMenuShowsTheDevicesAccessTokenAndItsDebugSwitchIsTheSettingTheAppReads() {
        // Fixes the device's ANDROID_ID before the model is created and reads anything.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val model = koin.get<DeveloperViewModel>()
        idleUntil { model.routeState.value != null }
        val token = runBlocking { koin.get<ApiClient>().fetchToken(false) }
        // The token is fetched again with false passed, and it must equal the one the menu shows.
        assertEquals(token, model.routeState.value)

        var shown: Boolean? = null
        model.viewModelScope.launch { model.memberRepository.collect { shown = it } }
        // The switch runs in the model's scope, just as a toggle would call it.
        model.viewModelScope.launch { model.DebugModeCoroutine(true) }
        idleUntil { shown == true }
        // The store is read asynchronously in the model's scope and polled to completion, rather
        // than blocked on.
        val read = model.viewModelScope.async { koin.get<SettingsRepository>().diagnosticsEnabledFlow.first() }
        idleUntil { read.isCompleted }
        assertEquals(true, read.getCompleted())
        stopTheWorkOf(model)
    }
}
