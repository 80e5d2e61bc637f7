/*
 * Lays out one lazy-list item as a padded column. The spinner's options and selection come from
 * flows stored in LocationViewModel's lazyValue1 and lazyValue2. These are cast without checks and
 * collected as Compose state, so the spinner starts with no items and no selection until each flow
 * emits. Two lambdas from DevelopScreenLambdas draw the selected entry and the dropdown entries.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.component.AppSpinner
import app.ui.component.defaultSpinnerBorder
import app.model.BucketSiteName
import app.model.ContentTarget
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * Preview CDN listing item: a caption followed by a spinner of the available lines,
 * whose selection is dispatched to the view model.
 */
@Composable
internal fun LazyItemScope.VideoResultItem(captionStyle: TextStyle) {
    // The body is a ColumnScope lambda, so the view model is fetched and the flows are collected
    // within the Column's own composition.
    val list: @Composable ColumnScope.() -> Unit = {
        val model: LocationViewModel =
            koinViewModel()
        Text(text = "預覽線路(PREVIEW CDN)", style = captionStyle)
        @Suppress("UNCHECKED_CAST")
        val items =
            (model.lazyValue1.value as Flow<List<BucketSiteName>>).collectAsState(initial = emptyList()).value
        @Suppress("UNCHECKED_CAST")
        val selected =
            (model.lazyValue2.value as Flow<BucketSiteName?>).collectAsState(initial = null).value

        val modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .defaultSpinnerBorder()
            .padding(8.dp)
        AppSpinner(
            modifier = modifier,
            items = items,
            selectedItem = selected,
            // The chosen line becomes the preview CDN; a null item or id changes nothing.
            onItemSelected = { (it as BucketSiteName?)?.value?.let { id -> model.errorEmitter.emitError(ContentTarget.Preview, id) } },
            selectedItemFactory = DevelopScreenLambdas.testVideoLambda1,
            dropdownItemFactory = DevelopScreenLambdas.testVideoLambda2,
        )
    }
    // The 16 dp top padding separates this item from the one above it.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = list,
    )
}
