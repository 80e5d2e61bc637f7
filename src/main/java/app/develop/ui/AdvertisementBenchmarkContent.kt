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
import app.ui.component.spinnerStyle
import app.ads.AdConfig

@Composable
fun AdvertisementBenchmarkContent(paddingValues: PaddingValues, viewModel: RegionViewModel) {
    val isBenchmarkRunning = viewModel.isLoading.collectAsState(false).value
    // currentFlow holds a flow, so .value picks the current one and collectAsState collects that
    // flow.
    val arrayOfCDNSource = viewModel.currentFlow.value.collectAsState(emptyList()).value
    val Selected = viewModel.selectedRegion.value.collectAsState(null).value
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the benchmark runs, both selectors are hidden and only the message is shown, so
        // the choices cannot be changed mid-run.
        if (!isBenchmarkRunning) {
            Text("選擇線路(PICTURE CDN)", style = MaterialTheme.typography.caption)
            AppSpinner(
                selection = Selected,
                options = arrayOfCDNSource,
                onSelected = EventHandler(viewModel, 0),
                optionName = GetTopicsContinuation.cdnOptionName,
                optionKey = GetTopicsContinuation.cdnOptionKey,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .spinnerStyle()
                    .padding(8.dp),
                label = null,
            )
            Text(
                "選擇廣告類型",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.caption
            )
            val modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .spinnerStyle()
                .padding(8.dp)
            // The leading null gives the spinner a no-selection entry ahead of every ad type.
            val list: MutableList<AdConfig?> = mutableListOf<AdConfig?>(null)
            // Unknown is never offered as a choice.
            list.addAll(AdConfig.values().filter { it != AdConfig.Unknown })

            AppSpinner(
                selection = viewModel.selectedCategory.collectAsState(null).value,
                options = list.toList(),
                onSelected = EventHandler(viewModel, 1),
                optionName = GetTopicsContinuation.adTypeOptionName,
                optionKey = GetTopicsContinuation.adTypeOptionKey,
                modifier = modifier,
                label = null,
            )
        } else {
            Text(viewModel.errorMessage.collectAsState("").value, style = MaterialTheme.typography.subtitle1)
        }
        val arrayOfRegionViewModel = viewModel.items.collectAsState(emptyList()).value
        // weight(1f) gives the list the remaining height, which keeps the button at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = ListItemSelector(arrayOfRegionViewModel,21)
        )
        // The one button serves both states; the click action is given the current running flag.
        Button(
            onClick = CmsSlotAction(isBenchmarkRunning, viewModel, 5),
            modifier = Modifier.fillMaxWidth()
        ) { BenchmarkToggleButton(isBenchmarkRunning) }
    }

}
