/*
 * Supplies the decoration box that AppOutlinedTextField wraps around its inner text field, laying
 * out the slot contents and a custom border. Each flag is captured at construction and read again
 * on every composition. The same interactionSource and colors go to both the decoration box and
 * the border, so focus changes restyle them together.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The `OutlinedTextFieldDecorationBox` lambda for [AppOutlinedTextField].
 */
@OptIn(ExperimentalMaterialApi::class)
internal class AppOutlinedTextFieldContent(
    private val text: String,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val singleLine: Boolean,
    private val leadingContent: @Composable (() -> Unit)?,
    private val trailingContent: @Composable (() -> Unit)?,
    private val placeholderContent: @Composable (() -> Unit)?,
    private val supportingContent: @Composable (() -> Unit)?,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * The decoration box uses value only to decide whether the placeholder shows and whether the
     * label floats. The text itself is drawn by innerTextField. Padding is set to 8 dp
     * horizontally and 4 dp vertically instead of the material default. The border slot gets an
     * OutlinedTextFieldBorderBox built from the same enabled flag, colors, shape and interaction
     * source.
     */
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = readOnly,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = singleLine,
            label = leadingContent,
            placeholder = trailingContent,
            leadingIcon = placeholderContent,
            trailingIcon = supportingContent,
            colors = colors,
            contentPadding = PaddingValues(8.dp, 4.dp),
            border = OutlinedTextFieldBorderBox(
                enabled = enabled,
                isError = singleLine,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape
            ),
        )
    }
}
