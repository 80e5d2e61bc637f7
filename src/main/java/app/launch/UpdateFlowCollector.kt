/*
 * Collects the repository store's changes into a DispatchingCollector, suspending for as long as
 * collection lasts.
 */
package app.launch

import app.video.DispatchingCollector

internal suspend fun MainViewModel.updateFlow() {
        repository.store.changes.collect(DispatchingCollector(this, 11))
    }
