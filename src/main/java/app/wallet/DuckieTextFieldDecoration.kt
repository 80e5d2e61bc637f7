package app.wallet

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.gamescreen.GameScreenThemeData

/**
 * The password's character boxes: one per [GameScreenThemeData.passwordCount], each showing its
 * character; while focused, the box of the next character has the focus border and the cursor.
 */
@Composable
fun DuckieTextFieldDecoration(theme: GameScreenThemeData, inputValue: String, isFocused: MutableState<Boolean>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(theme.passwordCount) { index ->
            val current = isFocused.value && index == inputValue.length
            val border = theme.passwordFocusBorder
            DuckieTextFieldCharContainer(
                modifier = if (current) Modifier.border(border.width, border.brush, border.shape) else Modifier,
                c = inputValue.getOrElse(index) { ' ' },
                showCursor = current,
            )
        }
    }
}
