/*
 * Fills the scaffold's content area with the test uploader list. It observes the view model's
 * uploaders flow and draws only a successful load as results, with item clicks sent to
 * DispatchLambda(viewModel, 10).
 */
package app.develop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import state.LoadSuccess
import state.LoadState
import app.ui.dispatch.DispatchLambda
import app.model.Uploader2 as TestUploader

internal class TestUploaderListContentLambda(
    private val viewModel: ProfileViewModel,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        Box(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Starts as null, so nothing shows before the first emission.
            val loadState: LoadState<*>? = viewModel.uploaders.collectAsState(null).value
            // Null and every non-success state leave the box empty. The list cast is unchecked, so
            // wrong element types show up only when items are read.
            if (loadState is LoadSuccess) {
                @Suppress("UNCHECKED_CAST")
                UploaderResults(
                    modifier = Modifier.fillMaxSize(),
                    uploaders = loadState.data as List<TestUploader>,
                    clickItem = DispatchLambda(viewModel, 10),
                )
            }
        }
    }
}
