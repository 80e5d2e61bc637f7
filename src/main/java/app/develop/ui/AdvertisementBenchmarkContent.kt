/*
 * Draws a developer screen for benchmarking advertisements, driven by flows on a RegionViewModel.
 * The loading flag picks what sits at the top of the column. While it is false, two spinners let
 * the user pick a picture CDN line and an ad type. While it is true, a status text takes their
 * place. The region list and the bottom button appear in both states, and the button gets the same
 * flag so its action and its label match the current state.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import app.cms.ui.CmsSlotAction
import app.cms.ui.ListItemSelector
import app.ui.component.AppSpinner
import app.ui.component.defaultSpinnerBorder
import kotlinx.coroutines.flow.Flow
import app.ads.AdConfig

@Composable
fun AdvertisementBenchmarkContent(paddingValues: PaddingValues, viewModel: RegionViewModel) {
    // The flag starts as false, so the first frame shows the pickers until isLoading emits.
    val isBenchmarkRunning = viewModel.isLoading.collectAsState(false).value as Boolean
    // lazyValue1 and lazyValue2 hold flows (the picture lines and the line in use), so .value picks
    // the flow and collectAsState collects it.
    @Suppress("UNCHECKED_CAST")
    val arrayOfCDNSource = (viewModel.lazyValue1.value as Flow<List<Any?>>).collectAsState(emptyList()).value
    // This starts as null, so the CDN spinner shows no selection until the flow emits.
    val Selected = (viewModel.lazyValue2.value as Flow<*>).collectAsState(null).value
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The pickers are hidden while a run is in progress, so the line and the ad type cannot be
        // changed mid-run.
        if (!isBenchmarkRunning) {
            Text("選擇線路(PICTURE CDN)", style = MaterialTheme.typography.caption)
            AppSpinner(
                selectedItem = Selected,
                items = arrayOfCDNSource,
                onItemSelected = EventHandler(0, viewModel),
                selectedItemFactory = DevelopScreenLambdas.advertisementLambda1,
                dropdownItemFactory = DevelopScreenLambdas.advertisementLambda2,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .defaultSpinnerBorder()
                    .padding(8.dp),
            )
            Text(
                "選擇廣告類型",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.caption
            )
            val modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .defaultSpinnerBorder()
                .padding(8.dp)
            // The list is seeded with a leading null so the spinner offers a "no type" choice
            // ahead of the real values. For example, if AdConfig held A, B and Unknown, the items
            // would be [null, A, B].
            val list: MutableList<AdConfig?> = mutableListOf<AdConfig?>(null)
            list.addAll(AdConfig.values().filter { it != AdConfig.Unknown })

            // The same EventHandler type serves both spinners, built with 1 here and 0 for the CDN
            // spinner.
            AppSpinner(
                selectedItem = viewModel.selectedRegion.collectAsState(null).value,
                items = list.toList(),
                onItemSelected = EventHandler(1, viewModel),
                selectedItemFactory = DevelopScreenLambdas.advertisementLambda3,
                dropdownItemFactory = DevelopScreenLambdas.advertisementLambda4,
                modifier = modifier,
            )
        } else {
            // While the benchmark runs, searchText is shown in place of the pickers, starting from
            // an empty string.
            Text(viewModel.searchText.collectAsState("").value as String, style = MaterialTheme.typography.subtitle1)
        }
        // The regions are collected from an empty list, so the list below is blank until the flow
        // emits.
        val arrayOfRegionViewModel = viewModel.regions.collectAsState(emptyList<Any?>()).value as List<*>
        // weight(1f) gives the list all the column height that is left, which keeps the button
        // pinned at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = { ListItemSelector(arrayOfRegionViewModel, 21)(this) }
        )
        // isBenchmarkRunning is captured at composition, so both the click action and the button
        // content see the value from the latest frame.
        Button(
            onClick = CmsSlotAction(viewModel, isBenchmarkRunning, 5)::invoke,
            modifier = Modifier.fillMaxWidth(),
            content = BenchmarkToggleButton(isBenchmarkRunning),
        )
    }

}
