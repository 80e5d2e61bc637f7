/*
 * Checks the Retrofit setup from the application's Koin graph against a stub server. A successful
 * call returns station info with id 13, and a refused token refresh maps to ServerException. The
 * test uses the global Koin context directly, so tearDown stops Koin first and then the server.
 */
package app.remote

import app.model.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NetworkStackTest {
    /**
     * Port 0 picks a free port, and trustIt runs before any request is made.
     */
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun retrofitReachesTheServerAndMapsItsErrors(): Unit = runBlocking {
        // the provider of the graph that App.onCreate starts
        val api = GlobalContext.get().get<RetrofitProvider>().createRetrofit(server.authority()).create(ApiService::class.java)
        val station = api.getStationInfo()
        // The response must pass throwOnError before its id is read.
        station.throwOnError()
        assertEquals(13, station.id)
        // an unknown token is refused with 401, which the app maps to ServerException
        val refused = runCatching { api.refreshToken("Bearer nobody", 13, "lsav") }.exceptionOrNull()!!
        // If the mapping yields another type, the exception's text becomes the failure message.
        assertTrue(refused.toString(), refused.mapException() is ServerException)
    }
}
