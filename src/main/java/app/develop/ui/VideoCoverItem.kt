/*
 * A lazy-list item offering a dropdown of the seven `ContentScale` modes. The current choice is
 * read from `valueState`, and a new pick is written back to it.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.component.AppSpinner
import app.ui.component.defaultSpinnerBorder

@Composable
internal fun LazyItemScope.VideoCoverItem(valueState: MutableState<Any?>) {
    AppSpinner(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .defaultSpinnerBorder()
            .padding(8.dp),
        items = listOf(
            ContentScale.Crop,
            ContentScale.Fit,
            ContentScale.FillHeight,
            ContentScale.FillWidth,
            ContentScale.FillBounds,
            ContentScale.Inside,
            ContentScale.None,
        ),
        selectedItem = valueState.value,
        onItemSelected = remember { { value: Any? -> valueState.value = value } },
        selectedItemFactory = DevelopScreenLambdas.testVideoLambda5,
        dropdownItemFactory = DevelopScreenLambdas.testVideoLambda6
    )
}
