/*
 * Checks route resolution over hotlines written to the DataStore, and the PeriodicRetry worker
 * that follows it. useHotlines replaces the stored external hotline list with a JSON array. Called
 * with no arguments it leaves only the embedded ones, which cannot be reached here, so
 * resolveRoute fails. With the test server listed, resolveRoute returns it and rebinds the remote
 * services, and the worker's result follows the same success or failure.
 */
package app.announcement2

import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.model.Cloud
import app.model.ContentType
import app.model.DomainSource
import app.model.ErrorResult
import app.model.Hotline
import app.model.OkResult
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import com.evtanex.nova.data.hotline.worker.PeriodicRetry
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class RouteRepositoryTest : StandIn(aimed = false) {
    // beside the embedded hotlines, whose example hosts don't resolve here
    private fun useHotlines(vararg hotlines: Hotline) = runBlocking {
        // edit suspends until the write is done, so runBlocking returns only after the list is
        // stored.
        context.dataStore.edit {
            // Gson writes the vararg list as a JSON array, which is [] when no hotline is given.
            it[SettingsRepository.externalHotlinesCloud] = Gson().toJson(hotlines.toList())
        }
    }

    @Test
    fun resolveRoutePicksTheServerThatPassesTheSpeedTestAndRebindsTheServices(): Unit = runBlocking {
        useHotlines(Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10)))
        val result = koin.get<RouteRepository>().resolveRoute(ContentType.Legacy)
        // The result's string is the assertion message, so a failure shows what came back.
        assertTrue(result.toString(), result is OkResult)
        assertEquals(server.authority(), (result as OkResult).hotline.name)
        // the API services now talk to the chosen server
        assertEquals(13, koin.get<RemoteRepository>().fetchConfig().getStationInfo().id)
    }

    @Test
    fun theWorkerSucceedsOnAResolvedRouteAndRetriesOtherwise(): Unit = runBlocking {
        useHotlines()
        assertTrue(koin.get<RouteRepository>().resolveRoute(ContentType.Legacy) is ErrorResult)
        // TestListenableWorkerBuilder runs doWork directly, and retry matches the failed
        // resolution just above.
        assertEquals(ListenableWorker.Result.retry(), TestListenableWorkerBuilder<PeriodicRetry>(context).build().doWork())
        useHotlines(Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10)))
        // A new worker is built for the second run instead of reusing the first.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<PeriodicRetry>(context).build().doWork())
    }
}
