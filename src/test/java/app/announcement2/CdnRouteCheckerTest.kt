package app.announcement2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.client.ClientInfo
import app.feed.CloudRouteLoader
import app.model.AppInfo
import app.model.AuthConfig
import app.model.BucketSiteName
import app.model.ConfigCallback
import app.remote.AccountService
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.settings2.SettingsRepository
import domain.ConfigProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with the core issue
class CdnRouteCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    // wired as app/di2/KoinDefinition.kt wires them (index 21: CdnRouteChecker as the ConfigProvider)
    private val koin = startKoin {
        modules(module {
            single { context }
            single { TextHolder().apply { text = "" } }
            single { ClientInfo() }
            single { AppInfo(site = AuthConfig.Lsav, defaultEnvironment = ConfigCallback.Production) }
            single { SettingsRepository(get(), get()) }
            single { CloudRouteLoader(get(), get()) }
            single { RetrofitProvider(null) }
            single { RemoteRepository(get(), get(), null, get()) }
            single { AccountService(get(), get()) }
            single { CdnRouteChecker(get()) } bind ConfigProvider::class
        })
    }.koin

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theCdnHostsComeFromTheDomainListAndAnswerTheProbe(): Unit = runBlocking {
        koin.get<RemoteRepository>().hdlineName = server.authority()
        koin.get<CdnRouteChecker>().checkCdnRoutes()
        val cdn = koin.get<ConfigProvider>()
        val self = BucketSiteName(server.authority())
        assertEquals(self, cdn.previewDomain.first())
        assertEquals(self, cdn.imageBaseUrl.first())
        assertEquals(self, cdn.comicCdnRef.first())
        assertEquals(self, cdn.novelCdnDomain.first())
        assertEquals(listOf(self), cdn.downloadDomains.first())
    }
}
