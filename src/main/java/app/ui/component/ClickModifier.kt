package app.ui.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Wraps the result of DeveloperScreenItems(onClick, 0), cast to Modifier, in a composed modifier.
 */
fun Modifier.clickable(onClick: () -> Unit) = composed {
    DeveloperScreenItems(onClick, 0).invoke(this) as Modifier
}
