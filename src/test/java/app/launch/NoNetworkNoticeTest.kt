/*
 * Checks that the no-network notice follows the device's connectivity. The test switches off the
 * default network on Robolectric's connectivity manager and composes the activity's content again,
 * so the notice shows. It then switches the network back on and tells each registered callback
 * that a network is available, after which the notice must be gone.
 */
package app.launch

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.onNodeWithText
import com.evtanex.nova.MainActivityContent
import org.koin.compose.KoinContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import testing.MainActivityTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class NoNetworkNoticeTest : MainActivityTest() {
    @Test
    fun theNoticeShowsWhileTheDeviceHasNoNetworkAndGoesWhenOneComes() {
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val activity = startMainActivity().get()
        // the network gone, the activity's content composed anew (under this test's Koin, as startMainActivity does)
        connectivity.setDefaultNetworkActive(false)
        // Recomposing inside KoinContext(koin) keeps the new content on this test's Koin graph.
        activity.setContent { KoinContext(koin) { activity.MainActivityContent() } }

        compose.awaitText("网络异常\n请检查手机网路设置")
        connectivity.setDefaultNetworkActive(true)
        // The registered callbacks are called directly with a shadow network, so code listening
        // for availability learns that the network is back.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        compose.waitForIdle()

        compose.onNodeWithText("网络异常\n请检查手机网路设置").assertDoesNotExist()
    }
}
