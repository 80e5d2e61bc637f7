/*
 * Supplies one shared composable lambda for a full-screen destination that shows the app centre
 * screen with a back button. It is the counterpart of the body lambda, which hides the button.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.settings.AppCenterScreen
import app.systembars.FullScreenCallback
import kotlin.jvm.internal.Lambda

internal class AppCenterNavComposable(arity: Int) : Lambda<Unit>(arity), (FullScreenCallback, Composer, Int) -> Unit {
    override fun invoke(
        callback: FullScreenCallback,
        composer: Composer,
        changed: Int
    ) {
        // There is no skip check here, so every call redraws the screen. The trace section is
        // opened and closed only while a trace is in progress.
        if (isTraceInProgress()) {
            traceEventStart(
                1557934350,
                changed,
                -1,
                "com.example.nova.feature.appcenter.ui.navigation.ComposableSingletons\$NavigationKt.lambda-3.<anonymous> (Navigation.kt:38)"
            )
        }
        AppCenterScreen(
            showBackButton = true,
            composer,
            6
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    internal companion object {
        /**
         * Arity 3 matches the callback, composer and changed parameters.
         */
        @JvmField
        val instance = AppCenterNavComposable(3)
    }
}
