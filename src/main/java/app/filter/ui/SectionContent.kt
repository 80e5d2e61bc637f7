package app.filter.ui

import androidx.compose.runtime.Composable

/** The filter body's share slot as FilterContent passes it: the empty slot, drawing nothing (as FilterScreen's). */
object SectionContent {
    @JvmField
    val instance: @Composable () -> Unit = EmptyFilterSlot
}
