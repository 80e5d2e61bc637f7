package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A paged list's lifecycle effect: [onRefreshSettled] sees the screen's lifecycle events while it is shown (the refresh observers reload a non-empty list on resume). */
@Composable
fun PagingEffects(onRefreshSettled: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, onRefreshSettled) {
        val observer = LifecycleEventObserver(onRefreshSettled)
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
