/*
 * Draws a clickable filter control made of an optional themed icon followed by a fixed text label.
 * Both are styled from the given button style, and a tap anywhere on the row calls onFilterClick.
 */
package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.video.ui.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.CmsThemeLocals
import app.ui.component.ButtonStyle

class FilterBarRow(
    private val onFilterClick: () -> Unit,
    private val theme: ButtonStyle,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // clickable is applied before padding, so the tap area also covers the 16dp horizontal
        // padding. fillMaxHeight makes the control as tall as its parent.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickable { onFilterClick.invoke() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val filterIconRes = CmsThemeLocals.localThemeData.current.filterIcon

            // The icon depends on the theme. Without it only the label shows, still offset by its
            // 4dp start padding.
            if (filterIconRes != null) {
                // Tinting with the title style's colour keeps the icon and the label the same
                // colour. contentDescription is null, so the label is the only text read out.
                Icon(
                    painter = painterResource(filterIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(size = 16.dp),
                    tint = theme.titleStyle.color,
                )
            }

            // The label is a literal in code rather than a string resource, so it does not change
            // with the locale.
            Text(
                text = "\u7b5b\u9009",
                modifier = Modifier.padding(start = 4.dp),
                style = theme.titleStyle,
            )
        }
    }
}
