/*
 * Lays out a top bar inside an existing ConstraintLayout scope: a back icon at the start, a
 * one-line title in the centre and, only when subtitle has text, a text action button at the end.
 * contentColor is the default colour. A non-null actionColor overrides it for both the title and
 * the action label.
 */
package app.wallet

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * onBack fires from the back icon and onRightClick from the action button, and subtitle doubles as
 * the action's text.
 */
internal class ConstrainedButtonLayout(
    private val scope: ConstraintLayoutScope,
    private val onRightClick: () -> Unit,
    private val contentColor: Color,
    private val actionColor: Color?,
    private val title: String,
    private val subtitle: String?,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // ConstraintLayout itself re-measures when the helper set changes during this pass.
        val refs = scope.createRefs()
        // All three references come from one createRefs call, and the third is used only when the
        // action button is shown.
        val iconRef = refs.component1()
        val titleRef = refs.component2()
        val actionRef = refs.component3()
        val modifier = with(scope) { Modifier.constrainAs(iconRef, StartConstraint) }
        val iconColor: Color? = contentColor
        appTopBarIcon(modifier, iconColor, onBack)
        val tintColor = actionColor
        // With a null actionColor the title stays in contentColor, and any non-null actionColor
        // recolours the title as well as the action.
        val titleColor = tintColor ?: contentColor
        appTopBarTitle(with(scope) { Modifier.constrainAs(titleRef, TitleConstraint) }, title, titleColor)
        val actionText = subtitle
        // isNullOrEmpty skips both a null and an empty subtitle, so the bar then shows only the
        // icon and the title.
        if (!actionText.isNullOrEmpty()) {
            val modifier1 = with(scope) { Modifier.constrainAs(actionRef, EndConstraint) }
            TextButton(
                onClick = onRightClick,
                modifier = modifier1
            ) {
                // The label object is built and invoked in one step, with actionColor as its tint
                // and contentColor as the fallback.
                ActionButtonLabel(actionText, actionColor, contentColor)()
            }
        }
    }
}

/** The back icon at the bar's start, centred vertically. */
private val StartConstraint: ConstrainScope.() -> Unit = { start.linkTo(parent.start); centerVerticallyTo(parent) }

/** The title in the middle of the bar. */
private val TitleConstraint: ConstrainScope.() -> Unit = { centerTo(parent) }

/** The action at the bar's end, centred vertically. */
private val EndConstraint: ConstrainScope.() -> Unit = { end.linkTo(parent.end); centerVerticallyTo(parent) }

@Composable
private fun appTopBarIcon(modifier: Modifier, color: Color?, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null colour becomes Color.Unspecified, which Icon treats as no tint, so the vector
        // keeps its own colour.
        Icon(Icons.Default.ArrowBack, contentDescription = null, tint = color ?: Color.Unspecified)
    }
}

@Composable
private fun appTopBarTitle(modifier: Modifier, text: String, color: Color) {
    // A long title is cut to one line ending in an ellipsis rather than wrapping.
    Text(text, modifier, color = color, fontSize = 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** The action's text, in [tint] when given, otherwise in [color]. */
private class ActionButtonLabel(private val text: String, private val tint: Color?, private val color: Color) {
    @Composable
    operator fun invoke() {
        Text(text, color = tint ?: color, fontSize = 14.sp)
    }
}
