/*
 * Packages TextFieldDefaults.BorderBox with captured arguments as a zero-argument composable, the
 * form the decoration box's border slot accepts. The border picks its color and width from
 * enabled, isError and the focus state read from interactionSource. It must share the text field's
 * interaction source to follow focus.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

@OptIn(ExperimentalMaterialApi::class)
internal class OutlinedTextFieldBorderBox(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextFieldDefaults.BorderBox(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            shape = shape,
        )
    }
}
