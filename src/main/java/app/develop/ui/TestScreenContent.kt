/*
 * Shows a test screen with a keyword text field, a results view and, once a video detail exists, a
 * detail view filling the remaining height. The field reads owner.keyword and writes through
 * setKeyword, so each keystroke makes a round trip through the view model.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun TestScreenContent(
    owner: LocationViewModel,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Empty until the keyword flow emits; typed text shows only once the flow reports it
            // back.
            val searchText = owner.keyword.collectAsState("")
            TextField(
                value = searchText.value,
                onValueChange = owner::setKeyword,
                visualTransformation = VisualTransformation.None
            )

            VideoResultsView(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
            )

            val video = owner.videoDetail.collectAsState(null)
            if (video.value != null) {
                // weight(1f) gives this view the height left below the field and results view.
                VideoResultView(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    mediaItem = video.value!!,
                )
            }
        }
    }
}
