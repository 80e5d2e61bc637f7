/*
 * Renders one lazy-list item made of a section heading above a caption-style explanation, both
 * left-aligned and stacked from the top. The heading fills the row width with 16dp of space above
 * it.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.VideoNameText

/**
 * 加入 CDN 區塊
 */
@Composable
internal fun LazyItemScope.AddCdnSectionContent(label: String, text: String) {
    // The caption gets 16dp side insets and no vertical padding, so it sits directly under the
    // full-width heading.
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // 區塊標題
        VideoNameText(
            Modifier
                .padding(
                    top = 16.dp
                )
                .fillMaxWidth(),
            label
        )

        // 說明文字
        Text(
            text = text, modifier = Modifier.padding(
                horizontal = 16.dp, vertical = 0.dp
            ), style = MaterialTheme.typography.caption
        )

    }
}
