package shortvideo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.constraintlayout.compose.ConstraintLayout
import com.evtanex.nova.R
import app.video.NavCallback
import entity.HeartSettings
import org.koin.androidx.compose.koinViewModel

@Composable
fun FlyingHeartScreen(
    navigator: NavCallback
) {
    // statusBarsPadding keeps the top bar below the status bar and kind 0 selects its title.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            ScreenContentLambda(navigator, 0)()
        }
    ) { padding ->
        // A double tap on the test background adds a flying heart where it landed.
        val viewModel: OffsetListViewModel = koinViewModel()
        ConstraintLayout(Modifier.fillMaxSize().padding(padding)) {
            val area = createRef()
            Box(
                Modifier
                    .constrainAs(area) {}
                    .fillMaxSize()
                    .pointerInput(viewModel) { TapGestureCollector(viewModel).collect(this) }
            ) {
                TestBackgroundLabel()
            }
            // Each tap (a new list of tap points) starts the heart again.
            val taps = viewModel.offsetsState.collectAsState().value
            val heartTime = remember(taps) { mutableLongStateOf(System.currentTimeMillis()) }
            val heart = remember { mutableStateOf(HeartSettings(R.drawable.feature_shortvideo_img_flying_heart)) }
            FlyingHeartsLayer(area, area, remember { mutableStateOf(true) }, heartTime, heart)
        }
    }
}
