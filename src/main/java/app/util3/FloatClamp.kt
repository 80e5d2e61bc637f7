package app.util3

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The spinner a CMS channel shows while it loads. */
@Composable
fun FloatClamp(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier)
}
