/*
 * Shows the application's label as large white text on the launch screen.
 */
package app.launch

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The app's name in the middle of the launch screen. */
@Composable
fun LaunchLogo(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // loadLabel reads the label the manifest gives the application and falls back to the package
    // name when none is set; the h4 style is copied with only its colour changed.
    Text(
        text = context.applicationInfo.loadLabel(context.packageManager).toString(),
        modifier = modifier,
        style = MaterialTheme.typography.h4.copy(color = Color.White),
    )
}
