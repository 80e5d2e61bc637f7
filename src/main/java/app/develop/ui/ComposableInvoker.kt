package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableInvoker(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val count: Int,
    private val content: (@Composable () -> Unit)?,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {

    /** Calls ListTile again with the stored arguments (count is its maxLines, content its trailing). */
    @Composable
    operator fun invoke() {
        ListTile(
            modifier,
            title,
            subtitle,
            count,
            content,
            onClick
        )
    }
}
