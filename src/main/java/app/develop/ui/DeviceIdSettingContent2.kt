/*
 * Renders an editor for the device ID. The stored value is loaded into local state and edited or
 * cleared in a single-line field. It is written back only when the apply button fires, through a
 * coroutine scope tied to this composition.
 */
package app.develop.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
internal fun DeviceIdSettingContent(viewModel: DeviceIdViewModel, paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Holds unsaved edits; the field shows an empty string until the load below completes.
        val deviceId = remember { mutableStateOf("") }
        // Keyed on viewModel, so the load runs on entering composition and again only for a
        // different view model; its result replaces whatever the field holds at that moment.
        LaunchedEffect(viewModel) {
            deviceId.value = viewModel.loadDeviceId()
        }
        val textStyle = MaterialTheme.typography.body1
        // This scope is cancelled when the composable leaves composition, which also cancels a
        // save still in flight.
        val coroutineScope = rememberCoroutineScope()
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Border and cursor reuse the body text color so they follow the theme.
            BasicTextField(
                value = deviceId.value,
                onValueChange = { deviceId.value = it },
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, textStyle.color)
                    .padding(8.dp),
                textStyle = MaterialTheme.typography.body1,
                singleLine = true,
                cursorBrush = SolidColor(textStyle.color),
            )
            // Clear resets only the local text; nothing is stored until Apply.
            TextButton(onClick = { deviceId.value = "" }) {
                Text("Clear")
            }
        }
        // Read here during composition, because a composition local cannot be read inside the
        // non-composable click lambda.
        val context = LocalContext.current
        ApplyButton(onConfigApply = {
            coroutineScope.launch {
                // Sends the text as it stands when pressed, including an empty string.
                viewModel.updateDeviceId(context, deviceId.value)
            }
        })
    }
}
