/*
 * Lets a developer pick the CMS channel version. A caption says changes take effect after
 * restarting the app, then a spinner bound to the view model's cmsVersion flow offers a fixed list
 * of five versions and hands the chosen item to StateSetter(viewModel, 1). The shared
 * DevelopScreenLambdas factories draw the items.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drawable.ChannelConfig as ChannelConfigEnum
import app.ui.component.AppSpinner
import app.ui.component.defaultSpinnerBorder

internal class CmsVersionContentLambda(
    private val viewModel: EnvConfigurationViewModel,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "更新設定後，重啟App生效",
                style = MaterialTheme.typography.caption,
            )
            // The flow is collected with a null start, so the spinner is absent until a non-null
            // version arrives and disappears whenever null is emitted. The modifier puts 4dp above
            // the border and 8dp inside it.
            viewModel.cmsVersion.collectAsState(null).value?.let { it ->
                AppSpinner(
                    modifier =
                        Modifier.padding(top = 4.dp).fillMaxWidth().defaultSpinnerBorder().padding(8.dp),
                    items = listOf(
                        ChannelConfigEnum.V7,
                        ChannelConfigEnum.V6,
                        ChannelConfigEnum.V5,
                        ChannelConfigEnum.V4,
                        ChannelConfigEnum.V2,
                    ),
                    selectedItem = it,
                    onItemSelected = StateSetter(viewModel, 1),
                    selectedItemFactory = DevelopScreenLambdas.environmentLambda7,
                    dropdownItemFactory = DevelopScreenLambdas.environmentLambda8,
                )
            }
        }
    }
}
