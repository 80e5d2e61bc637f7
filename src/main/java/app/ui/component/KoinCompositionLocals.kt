package app.ui.component

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/** The Koin scope of the current composition (what koinInject resolves from). */
object KoinCompositionLocals {
    val current: Scope
        @Composable get() = currentKoinScope()
}
