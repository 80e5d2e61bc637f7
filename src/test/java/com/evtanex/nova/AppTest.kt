/*
 * Starts the application under Robolectric and checks what its start-up leaves behind. The Koin
 * graph hands out the services, and a single instance serves as both RouteService and
 * RouteRepository. Exactly one job tagged period-retry is enqueued with WorkManager. tearDown
 * stops Koin so that the next test's application can start its own graph.
 */
package com.evtanex.nova

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.remote.AccountService
import domain.ApiClient
import domain.ConfigProvider
import domain.RouteService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theAppStartsKoinAndSchedulesTheHotlineRetry() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        assertNotNull(koin.get<AccountService>())
        // The === check is on identity: one object is bound to both types.
        assertTrue(koin.get<RouteService>() === koin.get<app.announcement2.RouteRepository>())
        assertNotNull(koin.get<ConfigProvider>())
        assertNotNull(koin.get<ApiClient>())
        assertNotNull(koin.get<app.analytics.Analytics>()) // the start-up list's ServiceLocator module
        val work = WorkManager.getInstance(app).getWorkInfosByTag("period-retry").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
