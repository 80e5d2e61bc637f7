package app.launch

import account.ui.DevelopFeatureShowFatalError
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * The notice shown while the device has no network: from the device's default network at first, until the view
 * model's network flow brings one.
 */
@Composable
fun NoNetworkError(modifier: Modifier?) {
    val viewModel = koinViewModel<MainViewModel>()
    @Suppress("UNCHECKED_CAST")
    val network = (viewModel.cachedOptions.value as Flow<Network?>)
        .collectAsStateWithLifecycle(viewModel.connectivityHolder.connectivityManager.activeNetwork).value
    if (network == null) DevelopFeatureShowFatalError(false, "", {})
}
