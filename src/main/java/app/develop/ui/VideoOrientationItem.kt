/*
 * Shows one media item in a lazy list as a column: its title, then its landscape and portrait
 * cover values collected from flows, each after a bracketed tag line. Tapping either cover line
 * copies exactly the text shown, tag included, to the clipboard. Each recomposition rebuilds both
 * strings, so a tap copies the latest collected value.
 */
package app.develop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.model.MediaItem
import org.koin.androidx.compose.koinViewModel

class VideoOrientationItem(
    private val state: MediaItem,
    private val style: TextStyle
) {
    @Composable
    fun LazyItemScope.Show() {
        // 使用 koinViewModel() 取得 ViewModel 實例
        val vm = koinViewModel<LocationViewModel>()
        // The clipboard manager is read once per composition and captured by both click lambdas
        // below.
        val clipboard = LocalClipboardManager.current
        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                style = style
            )

            // 橫式文字可點擊
            val landscapeText = "[LANDSCAPE]\n${state.landscapeCover.collectAsState(null).value}"
            // Until the landscape flow emits, collectAsState returns its null initial value. The
            // line then reads "[LANDSCAPE]\nnull", and a tap copies that text.
            Text(
                text = landscapeText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { clipboard.setText(AnnotatedString(landscapeText)) },
                style = style
            )

            // 直式文字可點擊
            val portraitText = "[PORTRAIT]\n${state.portraitCover.collectAsState(null).value}"
            // Works like the landscape line but uses the portrait flow, so before that flow's
            // first emission a tap copies "[PORTRAIT]\nnull".
            Text(
                text = portraitText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { clipboard.setText(AnnotatedString(portraitText)) },
                style = style
            )
        }
    }
}
