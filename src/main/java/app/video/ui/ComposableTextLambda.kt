/*
 * Draws a text through one of three composables chosen by kind: SectionHeader for 0, LabelText for
 * 1, and for any other value a Material Text sized by the theme's caption font size. The instance
 * is itself the composable lambda and takes the composer and flags from its caller. The text and
 * the integer changed are captured at construction and forwarded on every invocation, so each
 * recomposition draws the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.video.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import develop.LabelText

/** Composable lambdas around a text; [changed] is the changed mask in kinds 0 and 1 and the max line count otherwise. */
class ComposableTextLambda(
    private val text: String,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> SectionHeader(text, composer, updateChangedFlags(changed or 1))
            1 -> LabelText(text, composer, updateChangedFlags(changed or 1))
            else -> {
                // Only the fallback branch can skip. When the flag test holds and the composer is
                // skipping, the whole group is skipped with no trace events and no Text, while
                // kinds 0 and 1 always call through.
                if (changedFlags and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1454442445, changedFlags, -1,
                            "com.example.app.feature.develop.ui._ListTile.<anonymous> (DeveloperScreen.kt:442)"
                        )
                    }
                    // Only the font size comes from the theme, and every other Text setting stays
                    // at its default.
                    val fontSize = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).caption.fontSize
                    Text(
                        text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, changed, 0, null, null, composer, 0, 0, 122870
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
