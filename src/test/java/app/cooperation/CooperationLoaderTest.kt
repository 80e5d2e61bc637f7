/*
 * Checks that the cooperation list reaches CooperationLoader.cooperations when SafeInvoker runs,
 * and reaches AccountViewModel2's flow when that view model is created. Each test first writes a
 * fixed ANDROID_ID and points hdlineName at the server, then triggers the load. The base class is
 * built with aimed = false.
 */
package app.cooperation

import android.provider.Settings
import account.ui.AccountViewModel2
import app.invoke.SafeInvoker
import app.remote.RemoteRepository
import cooperation.Cooperation2
import cooperation.TileType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class CooperationLoaderTest : StandIn(aimed = false) {
    @Test
    fun theCooperationListOfThisSiteLoads(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()

        // The list is read from the loader right after invokeSafely returns, without any wait.
        koin.get<SafeInvoker>().invokeSafely()

        val list = koin.get<CooperationLoader>().cooperations.value
        assertEquals(listOf("商务合作", "渠道代理", "内容合作"), list.map(Cooperation2::name))
        // Tile types follow the list's order. The QQ entry's link is a path on the server itself.
        assertEquals(listOf(TileType.TG, TileType.QQ, TileType.TG), list.map(Cooperation2::linkType))
        assertEquals("https://${server.authority()}/qq/10001", list[1].link)
    }

    @Test
    fun aFailedLoadKeepsTheListItHad(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        // Taken before the first load, so the same instance is checked after the failed one.
        val loader = koin.get<CooperationLoader>()
        koin.get<SafeInvoker>().invokeSafely()
        // With the server stopped, the second invokeSafely fails, and the three entries from the
        // first call must remain.
        server.stop()

        koin.get<SafeInvoker>().invokeSafely() // the server is gone: the failure is only printed

        assertEquals(3, loader.cooperations.value.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class BusinessCooperationViewModelTest : StandIn(aimed = false) {
    @Test
    fun theBusinessCooperationPageLoadsItsListOnStart() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()

        val viewModel = koin.get<AccountViewModel2>()
        // enabled turning false while flow holds a non-empty list is taken as the end of the load
        // started on creation.
        idleUntil { viewModel.enabled.value == false && (viewModel.flow.value as List<*>).isNotEmpty() }

        assertEquals(listOf("商务合作", "渠道代理", "内容合作"), (viewModel.flow.value as List<*>).map { (it as Cooperation2).name })
        // Runs only after the assertion above has passed.
        stopTheWorkOf(viewModel)
    }
}
