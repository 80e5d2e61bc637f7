package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.video.ui.asComposable
import app.video.ui.compose

/**
 * A settings row of the developer screens: [title] with [trailing] at its end, [subtitle] and [content] under it,
 * a divider below; tapping it runs [onClick] when given.
 */
@Composable
fun PageTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    content: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier) {
        Column((if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.body1)
                trailing?.invoke()
            }
            subtitle?.let { Text(it, style = MaterialTheme.typography.caption) }
            content?.invoke()
        }
        Divider()
    }
}

/** The row with [text] as its title alone (a heading in a list). */
@Composable
fun PageTitleBar(text: String) = PageTitleBar(title = text)

/** [PageTitleBar] as compiled code calls it, with the composer passed by hand; a null modifier is the default. */
object PageTitleBar {
    @Suppress("UNCHECKED_CAST")
    fun render(modifier: Modifier?, title: String, content: ComposableLambda?, trailing: ComposableLambda?, subtitle: String?, onClick: Function0<*>?, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            PageTitleBar(modifier ?: Modifier, title, content?.asComposable(), trailing?.asComposable(), subtitle, onClick?.let { { it() } })
        }
}
