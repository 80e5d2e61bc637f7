package app.filter.ui

import androidx.compose.runtime.Composable

// Composable content that draws nothing.
val EmptyFilterSlot: @Composable () -> Unit = {}
