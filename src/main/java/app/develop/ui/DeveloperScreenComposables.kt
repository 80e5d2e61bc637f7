/*
 * Builds the developer screen out of list rows. AppListTile draws a clickable, padded row with a
 * title, an optional subtitle, an optional trailing slot and a divider below. ListTile turns a
 * plain subtitle string into that slot, and the LazyListScope helpers add such rows as lazy items.
 * DeveloperScreen gets its view model from Koin and collects its flows, each of which is null
 * until it first emits. It passes the values to EnvConfigContent, and the builder that call
 * returns is applied to the LazyColumn's scope.
 */
package app.develop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun AppListTile(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    onClick: () -> Unit,
) {
    // The Divider sits outside the clickable Row, so tapping the divider does not run onClick, and
    // the 16dp padding lies inside the click area.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.clickable(
                onClick = onClick
            ).padding(
                all = 16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the trailing content leaves free,
            // which pushes the trailing content to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.body1
                )
                subtitle?.invoke()
            }
            trailing?.invoke()
        }
        Divider()
    }
}

@Composable
fun DeveloperScreen() {
    val viewModel: DeveloperViewModel = koinViewModel()
    Column(modifier = Modifier.fillMaxSize()) {
        // The header is drawn above the list on the app bar theme's background.
        BackgroundContainer(background = AppBarThemeLocal.current.background) {
            DeveloperScreenContent(viewModel)
        }
        // Each flow is collected with initial null, so the chained ?.value stays null until the
        // flow emits.
        val primaryText = viewModel.primaryValueFlow.collectAsState(initial = null).value?.value
        val secondaryText = viewModel.secondaryValueFlow.collectAsState(initial = null).value?.value
        val entryText = viewModel.entryFlow.collectAsState(initial = null).value
        val context = LocalContext.current
        val status = viewModel.statusFlow.collectAsState(initial = null).value
        val detail = viewModel.detailFlow.collectAsState(initial = null).value
        // When detail has not arrived yet, both texts are null.
        val detailText = detail?.lastLoginIp
        val extraText = detail?.lastLoginArea
        // weight(1f) makes the list fill the height left below the header.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            // EnvConfigContent returns a function of LazyListScope, and invoking it with this adds
            // its items to the list.
            EnvConfigContent(viewModel, detailText, extraText, entryText, status, secondaryText, primaryText, context)(this)
        }
    }
}

@Composable
fun ListTile(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    maxLines: Int = 2147483647,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // The wrapper is built only for a non-null subtitle, so AppListTile receives null and draws no
    // subtitle line.
    val subtitleContent: (@Composable () -> Unit)? = subtitle?.let { sub ->
        @Composable {
            Text(
                text = sub,
                maxLines = maxLines
            )
        }
    }
    AppListTile(
        modifier,
        title,
        subtitleContent,
        trailing,
        onClick
    )
}

/** A row with [desc] under the title and [subtitle] as a caption at its end. */
fun LazyListScope.addAppListTileItem(
    title: String,
    subtitle: String? = null,
    desc: String? = null,
    action: () -> Any? = {}
) {
    item {
        ListTile(
            title = title,
            subtitle = desc,
            trailing = subtitle?.let { { Text(text = it, style = MaterialTheme.typography.caption) } },
            onClick = { action() },
        )
    }
}

/** A row with a switch that shows [state] (off until it emits) and hands each change to [action]. */
fun LazyListScope.addStateListItem(
    state: Flow<Boolean>,
    title: String,
    desc: String,
    action: (Boolean) -> Unit
) {
    item {
        // Collection happens inside the item, so the switch only follows the flow; it moves only
        // after the action causes state to emit a new value.
        val checked = state.collectAsState(initial = false).value
        ListTile(title = title, subtitle = desc, trailing = { Switch(checked = checked, onCheckedChange = action) })
    }
}
