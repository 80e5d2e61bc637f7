/*
 * Shows a padded list of chapter names and hands a tapped chapter to the detail view model's image
 * navigation. The view model comes from Koin, pagerInit is started from a launched effect, and the
 * list appears only once stateFlowCopy holds a non-null value.
 */
package app.comic2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun TestComicScreenLambda(paddingValues: PaddingValues) {
    Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
        val detailViewModel = koinViewModel<DetailViewModel>(
            key = null,
            parameters = null
        )
        // Keyed on the view model, so pagerInit is cancelled and started again only when a
        // different instance arrives.
        LaunchedEffect(detailViewModel) {
            pagerInit(detailViewModel)
        }
        val bookEvent by detailViewModel.stateFlowCopy.collectAsState(null)
        // While the value is null, only the empty padded box is drawn.
        bookEvent?.run {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                itemsIndexed(chapters) { _, item ->
                    Text(text = item.name, modifier = Modifier.clickable {
                        detailViewModel.navigateToImages(item)
                    })
                }
            }
        }
    }
}
