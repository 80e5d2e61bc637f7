package app.comic2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The top bar's back button. */
@Composable
fun BackIcon(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
