/*
 * Shows the view model's business list as a padded, evenly spaced column and passes each item to
 * the caller's content slot to draw. A start-up effect runs when the screen appears. The enabled
 * flow acts as a loading flag, and it decides whether a centered empty state or a centered loading
 * indicator is drawn over the list.
 */
package account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.component.EmptyState
import account.ui.DelayedToggleLambda

@Composable
fun BusinessCoopContent2(
    viewModel: AccountViewModel2,
    content: @Composable (Any?) -> Unit,
    paddingValues: PaddingValues
) {
    val context = LocalContext.current

    // The effect is keyed on viewModel, so it runs again only when a different view model is
    // passed in, not on each recomposition.
    LaunchedEffect(viewModel, block = BusinessCoopEffect(viewModel, context, null))

    // The initial value is false and the list starts empty, so the empty state can appear for a
    // moment before the first values arrive.
    val loading = viewModel.enabled.collectAsStateWithLifecycle(false).value

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val businesses = viewModel.flow.collectAsStateWithLifecycle(emptyList()).value
        LazyColumn(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(8.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues))
        {
            items(businesses) { content(it) }
        }
        // The empty state requires loading to be false and the indicator requires it to be true,
        // so the two overlays never show together.
        if (businesses.isEmpty() && !loading) EmptyState(Modifier.align(Alignment.Center))
        if (loading) DelayedToggleLambda.Show(Modifier.align(Alignment.Center))
    }


}
