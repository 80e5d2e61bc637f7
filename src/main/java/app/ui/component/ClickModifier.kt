package app.ui.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * composed applies the factory separately to each element this modifier decorates.
 */
fun Modifier.clickable(onClick: () -> Unit) = composed(
    factory = ClickableFactory(onClick, 0)
)
