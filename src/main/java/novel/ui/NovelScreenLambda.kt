/*
 * Wraps one progressPanel call as a parameterless composable so it can be passed where a () ->
 * Unit content slot is expected; every panel argument is captured at construction and forwarded
 * unchanged each time the lambda is invoked.
 */
package novel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paging.StateUpdateLambda
import app.video.ui.ViewModelActionRef

internal class NovelScreenLambda(
    private val modifier: Modifier,
    private val width: Int,
    private val height: Int,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onAction: StateUpdateLambda,
    private val onFirst: ItemListKt,
    private val onSecond: ItemListKt,
    private val onThird: ViewModelActionRef,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        progressPanel(
            modifier = modifier,
            width = width,
            height = height,
            enabled = enabled,
            visible = visible,
            onAction = onAction,
            onFirst = onFirst,
            onSecond = onSecond,
            onThird = onThird,
        )
    }
}
