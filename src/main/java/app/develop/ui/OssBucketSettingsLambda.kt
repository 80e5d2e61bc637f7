/*
 * A lazy-list item showing one full-width heading text above the route list, set 16dp below the
 * previous item.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.VideoNameText

@Composable
internal fun LazyItemScope.OssBucketSettingsLambda() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With `singleLine` false, a heading longer than the row wraps onto more lines instead of
        // being cut off.
        VideoNameText(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = "透過Oss設定的線路清單",
            singleLine = false,
        )
    }
}
