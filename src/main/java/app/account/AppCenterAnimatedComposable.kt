/*
 * Supplies two shared composable lambdas for animated navigation destinations, chosen by kind.
 * Kind 0 draws a search bar that is not searching. Any other kind applies system bar colours with
 * a preview theme. Each body sits inside a trace section that is opened and closed only while
 * tracing runs.
 */
package app.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.novel.net.SearchBar
import app.theme3.TransparentSystemBars
import kotlin.jvm.internal.Lambda

/**
 * kind is set at construction and is the only state. Arity 4 matches the four invoke parameters.
 */
internal class AppCenterAnimatedComposable(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(arity), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Unlike the body lambda, this never checks changed for skipping, so every call redraws its
     * content. changed is only forwarded to the trace start.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Only 0 is tested, so every other value, including negative ones, takes the system-bar
        // branch.
        when (kind) {
            0 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1343559910,
                        changed,
                        -1,
                        "com.example.nova.feature.appcenter.ui.navigation.ComposableSingletons\$NavigationKt.lambda-2.<anonymous> (Navigation.kt:27)"
                    )
                }
                SearchBar(
                    isSearching = false,
                    query = PreviewComposables.composable01,
                    composer,
                    54,
                    0
                )
                // This end call has the same guard as the start, so a section is ended only if one
                // was started.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1736727724,
                        changed,
                        -1,
                        "com.example.nova.feature.appcenter.ui.navigation.ComposableSingletons\$NavigationKt.lambda-4.<anonymous> (Navigation.kt:37)"
                    )
                }
                TransparentSystemBars.SystemBarColors(null, 0L, theme = PreviewComposables.composable03, composer, 384, 3)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Both instances are built once with the class and reused on each access: firstComposable is
     * kind 0 and secondComposable is kind 1.
     */
    internal companion object {
        @JvmField
        val firstComposable = AppCenterAnimatedComposable(4, 0)

        @JvmField
        val secondComposable = AppCenterAnimatedComposable(4, 1)
    }
}
