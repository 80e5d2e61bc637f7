/*
 * Serves as a DisposableEffect body: it registers a lifecycle observer on the current owner's
 * lifecycle and returns a disposable result carrying that lifecycle and observer.
 */
package novel.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.calreria.LifecycleObserverDisposable

internal class LifecycleObserverEffect(
    private val stateOwner: State<LifecycleOwner>,
    private val context: Context,
    private val observerFactory: NovelViewModel2,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // The owner is read once, when the effect runs; a later owner change is seen only if the
        // effect restarts.
        val lifecycle = stateOwner.value.lifecycle
        // Every lifecycle event reaches the view model, which rereads the system brightness on resume.
        val observer = LifecycleEventObserver { _, event ->
            observerFactory.onLifecycleEvent(context, event)
        }
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer, 0)
    }
}
