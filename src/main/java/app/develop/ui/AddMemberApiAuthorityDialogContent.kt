/*
 * Renders a dark, rounded dialog body where the user types a member-api domain and confirms it.
 * The text lives in a MutableState that the caller owns, so the caller keeps the value across
 * recompositions. onConfirm receives the current text exactly as typed, with no trimming or
 * validation.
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

/** 新增 member-api 線路。 */
@Composable
internal fun AddMemberApiAuthorityDialogContent(
    domainState: MutableState<String>,
    onConfirm: (String) -> Unit,
) {
    // The background is applied before the padding, so the 16 dp inset sits inside the rounded
    // black panel.
    Column(
        modifier = Modifier
            .background(Color.Black, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "請輸入預埋線路(member-api)", fontSize = MaterialTheme.typography.h6.fontSize)
        Spacer(Modifier.size(16.dp))
        // Each keystroke writes straight into domainState, so the field shows only what the
        // caller's state holds.
        TextField(
            value = domainState.value,
            onValueChange = { domainState.value = it },
            singleLine = true,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = "預埋線路格式為: member-api.example.com (不需要http://開頭)",
            style = MaterialTheme.typography.caption,
        )
        Spacer(Modifier.size(16.dp))
        // The button is always enabled, so an empty string can be confirmed.
        AppThemeButton(
            title = "確認",
            onClick = { onConfirm(domainState.value) },
            enabled = true,
        )
    }
}
