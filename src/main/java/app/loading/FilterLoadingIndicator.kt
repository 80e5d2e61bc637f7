package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widget.LoadingIndicator

/** The filter results' loading indicator: the app's progress view. */
@Composable
fun FilterLoadingIndicator(modifier: Modifier) = LoadingIndicator(modifier)
