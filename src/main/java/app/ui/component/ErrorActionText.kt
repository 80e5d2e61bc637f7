/*
 * Shows one of two fixed labels inside a row, chosen by mode, in the caller's text style.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun RowScope.ErrorActionText(style: TextStyle, mode: Int) = when (mode) {
    0 -> Text(text = "<<<立马下载>>>", style = style)
    else -> Text(text = "前往官网", style = style)
}
