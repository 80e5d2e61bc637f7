package account.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

class SignUpContentLambda(private val viewModel: SignUpViewModel) : (BoxScope, Composer, Int) -> Unit
{

    override operator fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Run the body unless Compose reports no changed inputs, (changed and 81) == 16, while the
        // composer is skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace markers run only while tracing is on, and each start is paired with the
                // end below.
                traceEventStart(
                    -1999131980, changed, -1, "com.example.nova.feature.account.ui.SignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpScreen.kt:62)"
                )
            }
            // Navigation icon and the Long argument take their defaults (mask 12).
            AppTopBar(
                "註冊會員", Modifier.statusBarsPadding(), null, 0L, SignUpTopBarAction(
                    viewModel, 0
                ), composer, 6, 12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping must still move to the group end so later groups keep their positions.
            composer.skipToGroupEnd()
        }
    }
}
