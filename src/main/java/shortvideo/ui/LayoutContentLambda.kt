/*
 * Holds a ConstraintLayout scope, two references, a background colour and a button style, and on
 * invoke hands all five unchanged to SeekingTimeText.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import playback.ButtonShapeStyle

class LayoutContentLambda(
    private val scope: ConstraintLayoutScope,
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
    private val backgroundColor: Long,
    private val style: ButtonShapeStyle
) {
    /**
     * As a Composable operator, an instance is called like a function inside composition.
     */
    @Composable
    operator fun invoke() {
        SeekingTimeText(
            scope,
            topReference,
            bottomReference,
            backgroundColor,
            style
        )
    }
}
