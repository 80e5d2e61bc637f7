package app.develop.ui

import androidx.compose.runtime.Composable

/** The switch of the developer section's debug-mode row (kind 0) or video-statistics row (kind 1): SwitchContent's. */
internal class ToggleStateContent(private val viewModel: DeveloperViewModel, private val kind: Int) {
    @Composable
    operator fun invoke() = SwitchContent(viewModel, kind)
}
