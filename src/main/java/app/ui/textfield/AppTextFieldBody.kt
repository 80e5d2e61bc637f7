/*
 * Adapts one set of captured field settings into a zero-argument composable that renders
 * AppOutlinedTextField, so the whole field can be passed around as a slot. Every property is
 * forwarded on each composition, and none is stored elsewhere or transformed.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Renders `AppOutlinedTextField`.
 */
internal class AppTextFieldBody(
    private val text: String,
    private val labelContent: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val leadingContent: @Composable (() -> Unit)?,
    private val trailingContent: @Composable (() -> Unit)?,
    private val placeholderContent: @Composable (() -> Unit)?,
    private val supportingContent: @Composable (() -> Unit)?,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val enabledFlag: Boolean,
    private val minLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Several arguments are filled from properties with different names. label, placeholder,
        // leadingIcon and trailingIcon take leadingContent, trailingContent, placeholderContent
        // and supportingContent. isError takes singleLine, singleLine takes enabledFlag and
        // maxLines takes minLines. A caller must set each constructor property for the slot it
        // actually reaches here.
        AppOutlinedTextField(
            value = text,
            onValueChange = labelContent,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = leadingContent,
            placeholder = trailingContent,
            leadingIcon = placeholderContent,
            trailingIcon = supportingContent,
            isError = singleLine,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = enabledFlag,
            maxLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
        )
    }
}
