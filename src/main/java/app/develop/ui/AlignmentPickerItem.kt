/*
 * Shows a dropdown spinner in a lazy list for choosing one of seven Compose alignments. The
 * spinner shows the caller's MutableState value as its selection. Choosing an item casts it back
 * to Alignment and writes it into that same state, so any composable that reads the state
 * recomposes with the new alignment.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.AppSpinner
import app.ui.component.defaultSpinnerBorder

class AlignmentPickerItem(
    private val currentAlignment: MutableState<Alignment>
) {
    @Composable
    fun LazyItemScope.Show() {
        val alignments = listOf(Alignment.Center, Alignment.TopCenter, Alignment.BottomCenter, Alignment.TopStart, Alignment.TopEnd, Alignment.CenterStart, Alignment.CenterEnd)

        // The first 8dp padding sits outside the border as a top gap, and the last 8dp padding
        // insets the content inside the border.
        val spinnerModifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .defaultSpinnerBorder()
            .padding(8.dp)
        AppSpinner(
            modifier = spinnerModifier,
            items = alignments,
            selectedItem = currentAlignment.value,
            onItemSelected = remember { { alignment: Any? -> currentAlignment.value = alignment as Alignment } },
            selectedItemFactory = DevelopScreenLambdas.testVideoLambda3,
            dropdownItemFactory = DevelopScreenLambdas.testVideoLambda4
        )
    }
}
