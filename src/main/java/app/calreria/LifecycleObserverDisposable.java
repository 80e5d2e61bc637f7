/*
 * Removes a lifecycle observer when a Compose disposable effect leaves the composition. It holds
 * the lifecycle and the observer, and on dispose it unregisters that observer from that lifecycle.
 */
package app.calreria;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final int kind;
    public final Lifecycle lifecycle;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(Lifecycle lifecycle, LifecycleEventObserver observer, int kind) {
        this.kind = kind;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Every branch makes the same call, so the value of kind does not change what dispose
        // does.
        switch (this.kind) {
            case 0:
                lifecycle.removeObserver(observer);
                break;
            case 1:
                lifecycle.removeObserver(observer);
                break;
            default:
                lifecycle.removeObserver(observer);
                break;
        }
    }
}
