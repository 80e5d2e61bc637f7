package app.develop.ui

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow

/** The switch of the developer section's debug-mode row (kind 0) or video-statistics row (kind 1). */
internal class ToggleStateContent(private val viewModel: DeveloperViewModel, private val kind: Int) {
    @Composable
    operator fun invoke() {
        val key = if (kind == 0) "debug_mode_enabled" else "video_stats"
        val checked = remember(viewModel, kind) { viewModel.preferences.lookup(key, false) as Flow<Boolean> }.collectAsState(false).value
        Switch(checked = checked, onCheckedChange = BooleanActionDispatcher(viewModel, if (kind == 0) 2 else 4))
    }
}
