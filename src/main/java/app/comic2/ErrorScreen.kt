package app.comic2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The detail screens' bottom bar (comic, and novel through NovelDetailComponents.DetailContent): the favourite
 * button, "已收藏" while [isFavorite], its tap runs [onToggleFavorite]. [onAction] is the detail's action handler,
 * which the bar passes on unused.
 */
@Composable
fun ErrorScreen(modifier: Modifier?, isFavorite: Boolean, onAction: (Any?) -> Unit, onToggleFavorite: () -> Any?) {
    Row((modifier ?: Modifier).fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            if (isFavorite) "已收藏" else "收藏",
            Modifier.weight(1f).clickable { onToggleFavorite() },
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}

/** One line of the reader's debug info ("comic(id)", "chapter(id)"), in white on the info panel. */
@Composable
fun ErrorScreen(context: String) = Text(context, color = Color.White, fontSize = 12.sp)
