/*
 * Renders one cooperation tile as a row: a 40dp icon chosen by the item's link type, the item's
 * name and description stacked in a flexible column, and a fixed-width button that opens the
 * item's link. Colours, shapes, button text and styles come from the theme data passed in, and
 * Material typography fills in wherever the body or caption style is null.
 */
package account.ui

import account.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.BusinessCoopScreenThemeData
import cooperation.TileType
import app.auth.openExternalLink
import app.ui.component.PositiveButton
import cooperation.Cooperation2

/**
 * Both constructor values are read on every recomposition of invoke and the class keeps no state
 * of its own, so showing a different item means building a new instance.
 */
class AccountTileContent(
    private val tileStyle: BusinessCoopScreenThemeData,
    private val tileItem: Cooperation2,
) {

    /**
     * Declared as a BoxScope extension operator, so a caller inside a Box runs it with
     * with(instance) { invoke() }, the same way ProfileHeaderContent draws its background content.
     */
    @Composable
    operator fun BoxScope.invoke() {
        val item = tileItem
        // Padding comes before clip in the chain, so the item shape clips the area inside the 16dp
        // inset rather than the row's outer bounds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(tileStyle.itemShape),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(
                    when (item.linkType) {
                        // Only TG selects the first drawable; every other link type falls through
                        // to the else branch and gets the second one.
                        TileType.TG -> R.drawable.feature_account_ic_app_tg
                        else -> R.drawable.feature_account_ic_app_qq
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column whatever width is left after the 40dp icon and the
            // 93dp button, which keeps the button at the row's end even for long names.
            Column(
                modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    style = tileStyle.bodyStyle ?: MaterialTheme.typography.body1,
                )
                Text(
                    text = item.description,
                    style = tileStyle.captionStyle ?: MaterialTheme.typography.caption,
                )
            }
            // Context is read here during composition because the onClick lambda runs later,
            // outside composition, where LocalContext cannot be read.
            val context = LocalContext.current
            PositiveButton(
                modifier = Modifier.width(93.dp),
                title = tileStyle.buttonText,
                style = tileStyle.buttonStyle,
                onClick = { context.openExternalLink(item.link) }
            )
        }
    }
}
