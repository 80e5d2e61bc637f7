/*
 * Wraps column content so it can be called from a box: invoke fills the whole box with a Column
 * that stacks from the top-start corner, and runs the content inside it.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class BoxColumnContentLambda(
    private val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Column's own scope becomes the content's receiver, so the content can use
            // ColumnScope modifiers such as weight.
            content.invoke(this)
        }
    }
}
