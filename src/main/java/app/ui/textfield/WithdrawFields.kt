/*
 * Builds form fields on one private helper, ErrorField, which pairs a single-line outlined field
 * with a red message underneath. The public functions differ only in which slots they fill: label,
 * placeholder, leading icon, trailing text or password masking. An empty error string means no
 * error, so the field is not marked and nothing appears below it. RefreshBalanceButton stands
 * apart and swaps a spinner for a refresh button of the same 20dp size.
 */
package app.ui.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A one-line field; a non-empty [error] marks it and shows below it in red. */
@Composable
private fun ErrorField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    error: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The Column takes the caller's modifier for the whole block. The field fills the Column's
    // width, so the message lines up under it.
    Column(modifier) {
        // A null label or placeholder leaves its slot empty rather than filling it with an empty
        // Text.
        OutlinedTextField(
            value, onValueChange, Modifier.fillMaxWidth(),
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = error.isNotEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        // This uses the same emptiness test as isError above, so the red outline and the message
        // always show together. For example, "" gives neither of them.
        if (error.isNotEmpty()) Text(error, color = Color.Red, fontSize = 12.sp)
    }
}

/** A labelled text field of a form. */
@Composable
fun textField(
    modifier: Modifier,
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    error: String,
    placeholder: String,
    trailingIcon: @Composable (() -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = ErrorField(modifier, value, onValueChange, error, keyboardOptions, keyboardActions, label, placeholder, trailingIcon = trailingIcon)

/** A hidden-text password field with [startIcon]; [label] is its error message. */
@Composable
fun passwordTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    @DrawableRes startIcon: Int,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = ErrorField(
    modifier, value, onValueChange, label, keyboardOptions, keyboardActions,
    leadingIcon = { Icon(painterResource(startIcon), null, Modifier.size(20.dp)) },
    visualTransformation = PasswordVisualTransformation(),
)

/** A field with the icon [iconRes] at its start and [suffix] at its end. */
@Composable
fun IconTextField(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    error: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    suffix: String,
) = ErrorField(
    modifier, value, onValueChange, error, keyboardOptions, keyboardActions, placeholder = placeholder,
    leadingIcon = { Icon(painterResource(iconRes), null, Modifier.size(20.dp)) },
    trailingIcon = if (suffix.isEmpty()) null else { { Text(suffix) } },
)

/** Reloads the balance; a spinner stands in for it while [loading]. */
@Composable
fun RefreshBalanceButton(onClick: () -> Unit, loading: Boolean) {
    // While loading, the button is gone, so it cannot be tapped again until the caller sets
    // loading back to false.
    if (loading) {
        // It is 20dp with a 2dp stroke, the same size as the button, so the surrounding layout
        // keeps its place when the two swap.
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        // The IconButton is shrunk to 20dp, below its usual touch size, so that it matches the
        // spinner.
        IconButton(onClick = onClick, modifier = Modifier.size(20.dp)) {
            Icon(Icons.Default.Refresh, contentDescription = null)
        }
    }
}
