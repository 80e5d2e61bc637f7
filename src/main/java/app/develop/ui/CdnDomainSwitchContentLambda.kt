/*
 * Shows the CDN domain switch bound to the view model's flag, collected only while the lifecycle
 * is at least started.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.develop.ui.SwitchContent
import app.ui.dispatch.DispatchLambda

internal class CdnDomainSwitchContentLambda(
    private val viewModel: DevelopViewModel,
) {
    @Composable
    operator fun invoke() {
        // The switch shows as on until the flow first emits, because of the true initial value.
        val collectAsStateWithLifecycle = viewModel.cdnDomainSwitchEnabled.value.collectAsStateWithLifecycle(
            initialValue = true,
        )
        SwitchContent(
            isCdnDomainSwitch = collectAsStateWithLifecycle.value,
            checkedChange = DispatchLambda(viewModel, 8),
        )
    }
}
