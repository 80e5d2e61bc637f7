/*
 * Bundles every text field argument so that one call site can render either of two fields. Count 0
 * forwards them to DepositBottomSheet.DepositInputField, and any other count forwards them to
 * FormTextField.FormInputField. Both targets receive the same nineteen values in the same
 * positional order, so both parameter lists must match that order.
 */
package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import form.FormTextField

/**
 * count is only used to choose the target and is not passed on. label, placeholder and the icons
 * may be null, and the chosen field receives them unchanged.
 */
class TextFieldComposable(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val label: @Composable() (() -> Unit)?,
    private val placeholder: @Composable() (() -> Unit)?,
    private val leadingIcon: @Composable() (() -> Unit)?,
    private val trailingIcon: @Composable() (() -> Unit)?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors,
    private val count: Int
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position. Reordering a constructor parameter or a target
        // parameter can silently swap values of the same type, such as enabled, readOnly, isError
        // and singleLine, which are all Boolean.
        if (count == 0)
            // The values come from fields captured at construction, so a changed value or callback
            // needs a new TextFieldComposable.
            DepositBottomSheet.DepositInputField(
                value,
                onValueChange,
                modifier,
                enabled,
                readOnly,
                textStyle,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                isError,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                interactionSource,
                shape,
                colors

            )
        else
            FormTextField.FormInputField(
                value,
                onValueChange,
                modifier,
                enabled,
                readOnly,
                textStyle,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                isError,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                interactionSource,
                shape,
                colors
            )
    }
}
