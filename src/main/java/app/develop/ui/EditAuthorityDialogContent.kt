/*
 * Shows a dark dialog body for editing an API host: a title from the caller, a single-line field,
 * a format hint and a confirm button. The field reads and writes only the caller's input state.
 * onConfirm receives that state's current value as typed, including empty text.
 */
package app.develop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.component.AppThemeButton

/** 直接編輯 API 線路。 */
@Composable
internal fun EditAuthorityDialogContent(
    title: String,
    input: MutableState<String>,
    onConfirm: (String) -> Unit,
) {
    // The background comes before the padding, so the rounded black panel encloses the 16 dp
    // inset.
    Column(
        modifier = Modifier
            .background(Color.Black, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, style = MaterialTheme.typography.h6)
        Spacer(Modifier.size(16.dp))
        // Edits go directly to input.value, so the caller sees every change before the user
        // confirms.
        TextField(
            value = input.value,
            onValueChange = { input.value = it },
            singleLine = true,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = "線路格式為: aaa.bbb.api (不需要http://開頭)",
            style = MaterialTheme.typography.caption,
        )
        Spacer(Modifier.size(16.dp))
        // The button is always enabled, and nothing checks the text before onConfirm is called.
        AppThemeButton(
            title = "確定",
            onClick = { onConfirm(input.value) },
            enabled = true,
        )
    }
}
