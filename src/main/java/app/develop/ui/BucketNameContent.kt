/*
 * Shows the name of the latest Hotline from a flow held in the view model as small 10sp text, or
 * "N/A" while none has arrived.
 */
package app.develop.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Hotline
import kotlinx.coroutines.flow.Flow

@Composable
fun BucketNameContent(viewModel: ChannelViewModel) {

    // Collection starts at null and runs only while the lifecycle allows it, so a null Hotline and
    // no emission both read as "N/A".
    val bucketName = (viewModel.lazyValue2.value as Flow<Hotline?>).collectAsStateWithLifecycle(initialValue = null).value?.name
    Text(
        text = bucketName ?: "N/A",
        style = TextStyle(fontSize = 10.sp)
    )
}
