/*
 * Adds one row per string in items to a LazyListScope, such as a LazyColumn's content. Each row
 * shows a numbered label and a themed button, followed by a divider. All colours come from the
 * single entry theme. A click dispatches through DispatchLambda with the context, that row's
 * string and onItemClick.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow.DispatchLambda
import app.cms.ui.ListItemSelector
import ui.gamescreen.GameScreenThemeData
import util.ComposeCache

internal class ServiceListBuilder(
    private val items: List<String>,
    private val entry: GameScreenThemeData,
    private val context: Context,
    private val onItemClick: (Any) -> Unit,
) {
    operator fun invoke(scope: LazyListScope) {
        // A null key leaves rows keyed by position, and ListItemSelector(items, 7) supplies each
        // index's content type. An empty items list adds no rows.
        scope.items(items.size, null, ListItemSelector(items, 7)) { index ->
            val item = items[index]
            // Every row uses the same theme object, so the text, button and divider colours are
            // identical across the list.
            val theme = entry
            Row(
                modifier = Modifier.height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Numbering is one-based: index 0 passes 1 and index 2 passes 3. The label's
                // weight(1f) takes the leftover width, which pushes the button to the row's end.
                Text(
                    text = ComposeCache.appendNumber(index + 1, "在线客服 "),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    style = TextStyle(
                        color = theme.textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Left
                    )
                )
                // Each row gets its own click handler, built from the shared context and callback
                // plus that row's item string.
                Button(
                    onClick = DispatchLambda(context, item, onItemClick),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = theme.buttonColor
                    )
                ) {
                    // The button's content is built from the theme and invoked at once.
                    PagingLoadEffect(theme)()
                }
            }
            // The divider sits inside the item, so every row, the last one included, is followed
            // by one line.
            HorizontalDivider(thickness = 1.dp, color = theme.dividerColor)
        }
    }
}
