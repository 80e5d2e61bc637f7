package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * composed applies the factory separately to each element this modifier decorates.
 */
@Suppress("UNCHECKED_CAST")
fun Modifier.clickable(onClick: () -> Unit) = composed(
    factory = DeveloperScreenItems(onClick, 0) as @Composable Modifier.() -> Modifier
)
