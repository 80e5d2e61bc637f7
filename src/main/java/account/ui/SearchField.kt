package account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.search.theme.LocalSearchScreenTheme

/**
 * The search screen's keyword field, drawn in the search theme's input style. It edits its own copy of [text] (the
 * submitted keyword; a new one replaces what was typed); the keyboard's search key hands the typed keyword to
 * [searchAction] and then runs [searchOnFocus], and [onLoseFocus] runs when the field loses the focus it had.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    text: String,
    searchAction: (String) -> Unit,
    searchOnFocus: () -> Unit,
    onLoseFocus: () -> Unit,
) {
    val theme = LocalSearchScreenTheme.current
    var typed by remember(text) { mutableStateOf(text) }
    var focused by remember { mutableStateOf(false) }
    BasicTextField(
        value = typed,
        onValueChange = { typed = it },
        modifier = modifier
            .background(theme.searchTextInputBackground, theme.searchTextInputShape)
            .onFocusChanged {
                if (focused && !it.isFocused) onLoseFocus()
                focused = it.isFocused
            },
        textStyle = theme.searchInputTextStyle,
        singleLine = true,
        cursorBrush = theme.cursorBrush ?: SolidColor(LocalContentColor.current),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            searchAction(typed)
            searchOnFocus()
        }),
        decorationBox = { field ->
            Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Search, contentDescription = null, tint = theme.searchIconTint ?: LocalContentColor.current)
                Box(Modifier.padding(start = 8.dp).weight(1f)) {
                    if (typed.isEmpty()) Text("输入关键字搜寻", style = theme.searchInputHintStyle)
                    field()
                }
            }
        },
    )
}
