package app.cooperation

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.invoke.SafeInvoker
import app.remote.RemoteRepository
import app.settings2.dataStore
import cooperation.Cooperation2
import cooperation.TileType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CooperationLoaderTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    @Test
    fun theCooperationListOfThisSiteLoads(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()

        koin.get<SafeInvoker>().invokeSafely()

        val list = koin.get<CooperationLoader>().cooperations.value
        assertEquals(listOf("商务合作", "渠道代理", "内容合作"), list.map(Cooperation2::name))
        assertEquals(listOf(TileType.TG, TileType.QQ, TileType.TG), list.map(Cooperation2::linkType))
        assertEquals("https://${server.authority()}/qq/10001", list[1].link)
    }

    @Test
    fun aFailedLoadKeepsTheListItHad(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val loader = koin.get<CooperationLoader>()
        koin.get<SafeInvoker>().invokeSafely()
        server.stop()

        koin.get<SafeInvoker>().invokeSafely() // the server is gone: the failure is only printed

        assertEquals(3, loader.cooperations.value.size)
    }
}
