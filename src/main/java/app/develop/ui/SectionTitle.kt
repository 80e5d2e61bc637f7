package app.develop.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme3.AppBarThemeLocal

/** The app bar's content colour of the theme, which the developer list's section titles take. */
object AppBarContentColorLocal {
    val current: Color
        @Composable @ReadOnlyComposable get() = AppBarThemeLocal.current.contentColor
}

/** A section title of the developer list: the string [title] in [color]. */
@Composable
fun DialogComposables(title: Int, color: Color) {
    Text(
        stringResource(title),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = color,
        style = MaterialTheme.typography.subtitle2,
    )
}
