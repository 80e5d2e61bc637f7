package app.wallet

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class ConstrainedButtonLayout(
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val bgColor: Color,
    private val onTextClick: () -> Unit,
    private val flags: Int,
    private val tint: Color?,
    private val text: String,
    private val hint: String?,
    private val onButtonClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The hash is read before reset so that a helper change during this pass can be detected
        // at the end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val refs = scope.createRefs()
        val iconRef = refs.component1()
        val titleRef = refs.component2()
        val actionRef = refs.component3()
        val modifier = with(scope) { Modifier.constrainAs(iconRef, StartConstraint) }
        val iconColor: Color? = bgColor
        appTopBarIcon(modifier, iconColor, onTextClick)
        val tintColor = tint
        // The title uses tint when it is given, otherwise bgColor.
        val titleColor = tintColor ?: bgColor
        appTopBarTitle(with(scope) { Modifier.constrainAs(titleRef, TitleConstraint) }, text, titleColor)
        val actionText = hint
        // With a null or empty hint, the action button and its constraint are left out entirely.
        if (!actionText.isNullOrEmpty()) {
            val modifier1 = with(scope) { Modifier.constrainAs(actionRef, EndConstraint) }
            TextButton(
                onClick = onButtonClick,
                modifier = modifier1
            ) {
                ActionButtonLabel(actionText, tint, bgColor)()
            }
        }
        // The layout must be re-measured when the helper set changed during this pass.
        if (scope.helpersHashCode != helpersHashCode) {
            onClick()
        }
    }
}
