/*
 * Shows the test-uploader list screen as a Scaffold backed by a Koin-provided ProfileViewModel.
 * Its top bar and body are filled by lambdas that take that view model. UploaderResults draws a
 * list of uploaders in a LazyColumn built by UploaderItemList.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ListItemContent
import androidx.compose.ui.Modifier
import event.EventSink
import org.koin.androidx.compose.koinViewModel
import app.cms.ui.ScreenContentLambda

@Composable
fun TestUploaderListScreen() {
    val channelViewModel = koinViewModel<ProfileViewModel>()


    // The top-bar lambda is called directly with currentComposer and 0. systemBarsPadding keeps
    // the Scaffold clear of the status and navigation bars.
    Scaffold(
        topBar = { ScreenContentLambda(channelViewModel, 13)(currentComposer, 0) },
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        content = { TestUploaderListContentLambda(channelViewModel)(it) }
    )
}

@Composable
fun UploaderResults(modifier: Modifier, uploaders: List<*>, clickItem: EventSink) {
    // Only visible rows are composed, since each item is built lazily by index.
    LazyColumn(modifier, content = UploaderItemList(uploaders, clickItem))
}

/** One row per uploader, drawn as ListItemContent's uploader entry; a tap hands the uploader to [events]. */
fun UploaderItemList(list: List<*>, events: EventSink): LazyListScope.() -> Unit = {
    items(list.size) { index -> ListItemContent(list, { events(it) }, 4)(this, index) }
}
