/*
 * Makes both system bars transparent when invoked. Transparent has luminance 0, so the 0.5 test
 * yields false and light icons are requested.
 */
package app.develop.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * 設置系統列透明
 */
internal class TransparentBarsAction(private val colorizer: SystemUiController) : () -> Unit {
    override fun invoke() {
        val color = Color.Transparent
        val isDarkIcons = color.luminance() > 0.5f

        // 淺色內容的顏色轉換沿用函式庫預設值
        colorizer.setStatusBarColor(
            color, isDarkIcons
        )
        // The third argument is passed as true, which keeps the navigation bar's contrast
        // enforcement on.
        colorizer.setNavigationBarColor(
            color,
            isDarkIcons,
            true
        )
    }
}
