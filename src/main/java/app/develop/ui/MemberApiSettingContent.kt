/*
 * Lays out a full-size column with a scrolling list built by InstallComponent from the view
 * model's videos and query, and an AddHotlineButton below it.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun MemberApiSettingContent(
    viewModel: DetailViewModel,
    modifier: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(modifier)
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both flows start from empty values, an empty list and an empty string, so the list can
        // render before the first emission.
        val videos by viewModel.videos.collectAsState(initial = emptyList())
        val platform by viewModel.query.collectAsState(initial = "")
        // weight(1f) gives the list the height left after the button, so the button stays on
        // screen below it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = {
                InstallComponent(videos, viewModel, platform)
            }
        )
        AddHotlineButton(modifier = Modifier.fillMaxWidth())
    }
}
