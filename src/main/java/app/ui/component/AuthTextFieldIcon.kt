/*
 * Draws a 24 dp icon from the drawable resource iconRes, tinted with colors.tint and given no
 * content description, as a two-argument composable body that receives a Composer and an Int of
 * change flags. It skips its group when the masked flags and the composer allow it. Otherwise it
 * draws the icon between trace events, which are emitted only while a trace is in progress.
 */
package app.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme3.IconColors

class AuthTextFieldIcon(
    val iconRes: Int,
    val colors: IconColors
) : kotlin.jvm.internal.Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as Composer
        val p2 = p2 as Int
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1569536896,
                    p2,
                    -1,
                    "com.example.nova.core.ui.component.AuthTextFieldType.<anonymous>.<anonymous>.<anonymous> (SignInUpSheetContent.kt:274)"
                )
            }

            val icon = painterResource(iconRes, p1, 0)

            Icon(
                icon,
                null,
                Modifier.size(24.dp),
                colors.tint,
                p1,
                440,
                0
            )

            // Tracing is checked again so traceEventEnd runs only when the matching start ran.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
