package novel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The novel detail's top bar under the status bar: the back arrow (always shown) and the novel's [title]; the
 * [backgroundColor] and the title fade in by [alpha], the share of the header scrolled away.
 */
@Composable
fun NovelDetailTopBar(modifier: Modifier, backgroundColor: Color, title: String, contentColor: Color, alpha: Float, onBackClick: () -> Unit) {
    Box(modifier.fillMaxWidth()) {
        Box(Modifier.matchParentSize().alpha(alpha).background(backgroundColor))
        Row(Modifier.statusBarsPadding().fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = contentColor) }
            Text(title, Modifier.alpha(alpha), color = contentColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
