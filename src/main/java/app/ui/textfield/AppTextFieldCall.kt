/*
 * Wraps an AppTextField call with its arguments captured in advance, giving a zero-argument
 * composable that can be handed to any slot expecting one.
 */
package app.ui.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Each property is forwarded to the AppTextField parameter of the same name. minHeight and the
 * other settings reach it unchanged on every composition.
 */
internal class AppTextFieldCall(
    private val modifier: Modifier,
    private val minHeight: Int,
    private val text: String,
    private val label: String,
    private val constrainBlock: (String) -> Unit,
    private val placeholder: String?,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val visualTransformation: VisualTransformation,
    private val supportingText: String,
    private val innerContent: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTextField(
            modifier = modifier,
            minHeight = minHeight,
            text = text,
            label = label,
            constrainBlock = constrainBlock,
            placeholder = placeholder,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            supportingText = supportingText,
            innerContent = innerContent,
        )
    }
}
