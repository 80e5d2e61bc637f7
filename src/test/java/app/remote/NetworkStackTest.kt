package app.remote

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.announcement2.TextHolder
import app.client.ClientInfo
import app.model.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with the core issue
class NetworkStackTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun retrofitReachesTheServerAndMapsItsErrors(): Unit = runBlocking {
        startKoin { modules(module { single { context }; single { TextHolder().apply { text = "" } }; single { ClientInfo() } }) }
        val api = RetrofitProvider(null).createRetrofit(server.authority()).create(ApiService::class.java)
        val station = api.getStationInfo()
        station.throwOnError()
        assertEquals(13, station.id)
        // an unknown token is refused with 401, which the app maps to ServerException
        val refused = runCatching { api.refreshToken("Bearer nobody", 13, "lsav") }.exceptionOrNull()!!
        assertTrue(refused.toString(), refused.mapException() is ServerException)
    }
}
