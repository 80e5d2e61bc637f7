package gameplay

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.component.AppTopBar
import app.wallet.DepositContent
import app.wallet.DepositViewModel
import effects.AppConfig
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel

/**
 * The deposit page: a title bar over DepositContent, which shows the spinner while the methods
 * load, the channel details once a company order gave them, else the deposit form. The payment
 * page of an order opens outside the app through the launcher.
 */
@Composable
fun DepositScreen() {
    val nav = koinInject<AppConfig>()
    val viewModel = koinViewModel<DepositViewModel>()
    val context = LocalContext.current
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val channelDetail by viewModel.result.collectAsStateWithLifecycle()
    val payType by viewModel.selectedPayType.collectAsStateWithLifecycle(null)
    val failed = remember { mutableStateOf<Any?>(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    Scaffold(topBar = { AppTopBar(title = "存款", modifier = Modifier.statusBarsPadding(), onBack = nav::navigateUp) }) {
        DepositContent(isRefreshing, channelDetail != null, viewModel, context, false, failed, payType, launcher)(it)
    }
}
