/*
 * Supplies one shared composable lambda that shows the app centre screen without a back button. It
 * skips recomposition when allowed, and it traces its work only while tracing runs.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.settings.AppCenterScreen
import kotlin.jvm.internal.Lambda

internal class AppCenterBodyComposable(arity: Int) : Lambda<Unit>(arity), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd reuses the group composed earlier, so neither AppCenterScreen nor the
            // trace calls run on this pass.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2031841729,
                    changed,
                    -1,
                    "com.example.nova.feature.appcenter.ui.navigation.ComposableSingletons\$NavigationKt.lambda-1.<anonymous> (Navigation.kt:30)"
                )
            }
            AppCenterScreen(
                showBackButton = false,
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    internal companion object {
        /**
         * Arity 2 matches the composer and changed parameters of invoke.
         */
        @JvmField
        val instance = AppCenterBodyComposable(2)
    }
}
