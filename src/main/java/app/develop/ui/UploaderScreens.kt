package app.develop.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import event.EventSink
import org.koin.androidx.compose.koinViewModel
import app.cms.ui.ScreenContentLambda

@Composable
fun TestUploaderListScreen() {
    val channelViewModel = koinViewModel<ProfileViewModel>()


    // Padding comes before fillMaxSize, so the scaffold fills only the area inside the system
    // bars.
    Scaffold(
        topBar = ScreenContentLambda(channelViewModel, 13),
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        content = TestUploaderListContentLambda(channelViewModel)
    )
}

@Composable
fun UploaderResults(modifier: Modifier, list: List<*>, events: EventSink) {
    // The element type of list is unchecked here. Each item receives the same events sink.
    LazyColumn(modifier, content = UploaderItemList(list, events))
}
