/*
 * Shows the current value through a caller-supplied slot and opens a dropdown of every item when
 * that slot is tapped. Picking an entry reports it through onItemSelected and closes the menu. A
 * modifier extension draws the default rounded outline for such a spinner.
 */
package app.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AppSpinner(
    modifier: Modifier,
    modifierInnerCLickable: Modifier = Modifier,
    items: List<Any?>,
    selectedItem: Any?,
    onItemSelected: (Any?) -> Unit,
    selectedItemFactory: @Composable (Modifier, Any?) -> Unit,
    dropdownItemFactory: @Composable (Any?, Int) -> Unit,
) {
    // Open state is kept with remember, so it survives recomposition but starts closed again if
    // the spinner leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.wrapContentSize(Alignment.TopStart)
    ) {
        // The click modifier goes to the slot, not to the Box, so the menu only toggles if
        // selectedItemFactory applies it.
        selectedItemFactory(Modifier.clickable(onClick = { expanded = !expanded }), selectedItem)

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = modifierInnerCLickable

        ) {
            // The factory gets each item together with its list position, and the click sends that
            // same item back.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = {
                        onItemSelected(items[index])
                        expanded = false
                    },
                ) { dropdownItemFactory(item, index) }

            }
        }
    }
}


@Composable
fun Modifier.defaultSpinnerBorder(): Modifier {
  val x=1.dp
 // Body text colour at half alpha, so the outline follows the theme's text colour.
 val color=MaterialTheme.typography.body1.color.copy(0.5f)
    return this.border(
        width = x,
        color = color,
        shape = RoundedCornerShape(4.dp),
    )
}
