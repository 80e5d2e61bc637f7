/*
 * Shows the developer screen as a lazy list over a full-width RebirthButton, with the list content
 * rebuilt whenever the collected environment mode changes.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DevScreenContent(
    screenState: EnvConfigurationViewModel,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Null until the flow first emits, so the first frame lacks the Qat-only row.
        val mode by screenState.environment.collectAsState(null)
        // Keyed on mode, so LazyColumn gets a new content object only when the mode changes.
        val list = remember(mode) { DevListContent(mode = mode) }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), content = list)

        RebirthButton(modifier = Modifier.fillMaxWidth())
    }
}
