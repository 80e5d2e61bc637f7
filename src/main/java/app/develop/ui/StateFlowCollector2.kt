/*
 * `run` hands every update from the settings source to a `DispatchingCollector` bound to the
 * owner.
 */
package app.develop.ui

import app.video.DispatchingCollector

internal class StateFlowCollector2(
    private val owner: MemberApiSettingViewModel,
) {
    suspend fun run() {
        owner.settingsStore.source.updates.collect(
            DispatchingCollector(owner, 14)
        )
    }
}
