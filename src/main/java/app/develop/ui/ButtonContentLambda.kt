/*
 * Renders an error panel: the held exception's details fill a full-size box, and a text button
 * pinned to the top-end corner fires an action over the shared nullable toggleState.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.ApiErrorException
import app.model.CoroutineSupport

internal class ButtonContentLambda(
    private val model: ApiErrorException,
    private val toggleState: MutableState<ApiErrorException?>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            CoroutineSupport.ErrorDetails(model)
            // The click action is remembered with no keys, so it keeps the first toggleState it
            // saw at this call site.
            TextButton(
                onClick = remember { ToggleStateAction(toggleState, 6) }::invoke,
                content = ComposableSingletons2.lambdaDialogCloseButton,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}
