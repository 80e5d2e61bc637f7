package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Captures every argument of WithdrawAppBar so the call can be passed around and made later
 * unchanged.
 */
internal class ColoredButtonContent(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color?,
    private val colorValue: Long,
    private val hint: String,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        WithdrawAppBar(text, modifier, color, Color(colorValue.toULong()), hint, onClick, onLongClick)
    }
}
