/*
 * Shows a restart notice above a dropdown that picks the app environment from Production, Qat and
 * Stage. The current choice comes from the view model's environment flow. A pick goes back through
 * StateSetter with index 2, and the caption tells the user the change applies only after a
 * restart.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ConfigCallback
import app.ui.component.AppSpinner
import app.ui.component.defaultSpinnerBorder

@Composable
fun RestartNoticeContent(viewModel: EnvConfigurationViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "更新設定後，重啟App生效", style = MaterialTheme.typography.caption)
        // collectAsState starts at null, so the spinner is left out until the flow emits a
        // non-null config. The listOf order fixes the dropdown order, and the two
        // DevelopScreenLambdas render the selected entry and the dropdown entries.
        viewModel.environment.collectAsState(initial = null).value?.let { currentConfig ->
            AppSpinner(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .defaultSpinnerBorder()
                    .padding(8.dp),
                items = listOf(ConfigCallback.Production, ConfigCallback.Qat, ConfigCallback.Stage),
                selectedItem = currentConfig,
                onItemSelected = StateSetter(viewModel, 2),
                selectedItemFactory = DevelopScreenLambdas.environmentLambda5,
                dropdownItemFactory = DevelopScreenLambdas.environmentLambda6
            )
        }
    }
}
