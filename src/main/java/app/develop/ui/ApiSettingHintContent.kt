/*
 * Shows the name of the current `Hotline`, the given label and a small hint caption, stacked top
 * to bottom in a column.
 */
package app.develop.ui

import kotlinx.coroutines.flow.StateFlow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Hotline

@Composable
internal fun ApiSettingHintContent(
    viewModel: DetailViewModel,
    label: String,
) {
    // `lazyValue1.value` must be a `StateFlow` holding a `Hotline` or null, or the cast throws.
    // While it holds null the function returns early and draws nothing.
    val s = (viewModel.lazyValue1.value as StateFlow<*>).collectAsState().value as Hotline? ?: return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(s.name)
        Text(label)
        // The hint uses the caption style and sits 4dp below the label.
        Text(
            text = "溫馨提示：點擊任一預埋線路會針對該線路進行測速，測速成功會替換當前線路",
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.caption
        )
    }
}
