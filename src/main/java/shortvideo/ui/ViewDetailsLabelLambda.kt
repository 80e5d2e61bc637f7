package shortvideo.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The "查看詳情" label ([ViewDetailsLabel]) as one shared composable lambda, the content that ComposeSnapshotHolder
 * holds; it draws inside the Box it is given.
 */
object ViewDetailsLabelLambda : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        with(scope) { ViewDetailsLabel() }
    }
}
