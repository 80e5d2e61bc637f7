/*
 * Defines the account forms' text fields. AccountField and PasswordField both hand their arguments
 * to the private Field, which draws a Column holding an OutlinedTextField and, under it, the error
 * text. Field reads its colours and shape from LocalAccountScreenTheme. That theme may be null:
 * colours then fall back to Color.Unspecified and the shape to a square corner. PasswordField
 * keeps only one thing of its own, whether the password is shown, and turns it into the
 * transformation and trailing icon it passes to Field.
 */
package account.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme2.LocalAccountScreenTheme

/** The sign-up and sign-in form's fields: a leading icon, the text with its placeholder, and the error under it. */
object AuthTextFields {
    /**
     * A plain single-line field: no visual transformation and no trailing icon. An empty error
     * string means the field is drawn without the error state.
     */
    @Composable
    fun AccountField(
        modifier: Modifier,
        @DrawableRes icon: Int,
        value: String,
        placeholder: String,
        onValueChange: (String) -> Unit,
        error: String,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) = Field(modifier, icon, value, placeholder, onValueChange, error, keyboardOptions, keyboardActions, VisualTransformation.None, null)

    /** Hidden text; the trailing icon (showIcon while hidden, hideIcon while shown) toggles it. */
    @Composable
    fun PasswordField(
        modifier: Modifier,
        @DrawableRes icon: Int,
        @DrawableRes showIcon: Int,
        @DrawableRes hideIcon: Int,
        error: String,
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) {
        // Starts false, so the password is masked at first. The value is remembered per call site,
        // so it survives recomposition but resets when the field leaves the composition.
        var shown by remember { mutableStateOf(false) }
        // Resolved here because the trailing icon lambda is built outside Field. With
        // Color.Unspecified, the Material Icon applies no tint.
        val tint = LocalAccountScreenTheme.current?.trailingIconTint ?: Color.Unspecified
        // A tap on the trailing icon flips shown, and the next composition gets both new values.
        // For example, hidden uses PasswordVisualTransformation with showIcon; after a tap it uses
        // VisualTransformation.None with hideIcon.
        Field(
            modifier, icon, value, placeholder, onValueChange, error, keyboardOptions, keyboardActions,
            if (shown) VisualTransformation.None else PasswordVisualTransformation(),
            // 0: no resource (the default theme's), so no toggle.
            if (showIcon == 0 || hideIcon == 0) null else {
                { Icon(painterResource(if (shown) hideIcon else showIcon), null, Modifier.size(24.dp).clickable { shown = !shown }, tint) }
            },
        )
    }

    /**
     * The body shared by both public fields. The caller decides the masking and the trailing icon;
     * Field adds the leading icon, placeholder, theme and error.
     */
    @Composable
    private fun Field(
        modifier: Modifier,
        icon: Int,
        value: String,
        placeholder: String,
        onValueChange: (String) -> Unit,
        error: String,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        visualTransformation: VisualTransformation,
        trailingIcon: (@Composable () -> Unit)?,
    ) {
        val theme = LocalAccountScreenTheme.current
        Column(modifier) {
            // isError and the caption below both test error.isNotEmpty(), so the outline's error
            // state and the message always appear together.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(placeholder, color = theme?.placeholderColor ?: Color.Unspecified) },
                // 0: no resource (the default theme's), so no icon.
                leadingIcon = if (icon == 0) null else {
                    { Icon(painterResource(icon), null, Modifier.size(24.dp), theme?.lendingIconTint ?: Color.Unspecified) }
                },
                trailingIcon = trailingIcon,
                isError = error.isNotEmpty(),
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                shape = theme?.textInputShape ?: RoundedCornerShape(0.dp),
            )
            // With an empty error, the Column holds only the text field, so the form's height
            // changes when an error arrives or clears.
            if (error.isNotEmpty()) Text(error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
