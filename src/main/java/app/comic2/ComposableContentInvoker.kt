/*
 * Renders a text field with the title and callback when type is 0, otherwise the edit-authority
 * dialog.
 */
package app.comic2

import androidx.compose.runtime.Composable
import app.authority.EditAuthorityDialog
import app.color.ColorItem

@Composable
fun ComposableContentInvoker(type: Int, title: String, content: (Any?) -> Unit) {
    when (type) {

        0 -> AppTextField(title, content)

        else -> EditAuthorityDialog(title, content as ColorItem)
    }
}
