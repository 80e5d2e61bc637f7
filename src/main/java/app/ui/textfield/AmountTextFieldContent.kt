/*
 * Draws a single-line outlined amount input inside a caller's ConstraintLayout, with up to two
 * optional captions below it. The field is constrained through fieldReference and the red message
 * through borderReference. Each uses a constrain block built from the other reference, so both
 * references must come from the same ConstraintLayoutScope. Colors and shape come from the
 * GameScreenThemeData passed in, and each edit is handed to constrainBlock unchanged.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ui.gamescreen.GameScreenThemeData

/**
 * Renders the amount outlined text field together with its error text and supporting text
 * inside the surrounding constraint layout.
 */
internal class AmountTextFieldContent(
    private val style: GameScreenThemeData,
    private val text: String,
    private val scope: ConstraintLayoutScope,
    private val fieldReference: ConstrainedLayoutReference,
    private val borderReference: ConstrainedLayoutReference,
    private val label: String,
    private val constrainBlock: (String) -> Unit,
    private val innerContent: @Composable () -> Unit,
    private val visualTransform: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val supportingText: String,
    private val supportingReference: ConstrainedLayoutReference,
    private val placeholder: String?,
    private val maxLength: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val shape: Shape = style.textInputShape
        // Text and placeholder colors are fixed grays. Only the background and the two border
        // colors follow the theme.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.DarkGray,
            backgroundColor = style.textInputBackgroundColor,
            focusedBorderColor = style.textInputFocusedBorderColor,
            unfocusedBorderColor = style.textInputUnfocusedBorderColor,
            placeholderColor = Color.LightGray,
        )
        // Error styling uses the same condition that shows the red message below. A non-empty text
        // therefore both marks the field as an error and adds the caption.
        val hasCounter = text.isNotEmpty()
        AppOutlinedTextField(
            value = label,
            onValueChange = constrainBlock,
            modifier = with(scope) {
                // The constrain block is remembered per borderReference, so recomposition reuses
                // one instance while the reference stays the same. heightIn then caps the field at
                // 44 dp whatever its contents.
                Modifier
                    .testTag("AmountTextField")
                    .constrainAs(
                        fieldReference,
                        remember(borderReference) { ReferenceConstrainBlock(borderReference) },
                    )
            }.heightIn(max = 44.dp),
            placeholder = AmountLeadingContent(placeholder, style, 0),
            leadingIcon = CounterContent(maxLength, style),
            trailingIcon = innerContent,
            isError = hasCounter,
            visualTransformation = visualTransform,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = shape,
            colors = colors,
        )
        // The red 12 sp message takes the borderReference slot. When text is empty, nothing is
        // constrained to that reference.
        if (text.isNotEmpty()) {
            androidx.compose.material.Text(
                text = text,
                modifier = with(scope) {
                    Modifier.constrainAs(
                        borderReference,
                        remember(fieldReference) { SecondaryConstrainBlock(fieldReference) },
                    )
                },
                fontSize = 12.sp,
                color = Color.Red,
            )
        }
        // The supporting caption appears only for a non-empty supportingText. It is placed against
        // the field through supportingReference, whether or not the red message is shown.
        if (supportingText.isNotEmpty()) {
            androidx.compose.material.Text(
                text = supportingText,
                modifier = with(scope) {
                    Modifier.constrainAs(
                        supportingReference,
                        remember(fieldReference) { SupportingConstrainBlock(fieldReference) },
                    )
                },
                style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.W400),
            )
        }
    }
}
