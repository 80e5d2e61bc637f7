/*
 * Probes a Hotline against the profile holder's route store, using that repository's auth config.
 * On an OkResult it keeps the result and applies the Hotline as authority on the layout holder's
 * repository. It reports the result through onResult either way.
 */
package app.develop.ui

import app.announcement2.RouteRepository
import app.model.Hotline
import app.model.OkResult
import app.model.ProbeResult
import app.prefs.LayoutHolder
import app.prefs.ProfileHolder

class ConfigLoadAction(private val viewModel: DeviceIdRepository, private val config: Hotline,
                       private val onResult: (ProbeResult) -> Unit) {

    private var pendingResult: OkResult? = null

    suspend fun run() {
        val profileHolder: ProfileHolder = viewModel.profileHolder
        val routeRepository = profileHolder.routeRepository as RouteRepository
        val authConfig = routeRepository.settings.authConfig
        val routeStore = routeRepository.routeStore
        val probeResult = routeStore.probe(config, authConfig)
        if (probeResult is OkResult) {
            val layoutHolder: LayoutHolder = viewModel.layoutHolder
            pendingResult = probeResult
            val routeRepository1 = layoutHolder.routeRepository as RouteRepository
            routeRepository1.applyAuthority(config)
        }
        // This runs after applyAuthority, so a listener that gets an OkResult finds the authority
        // already applied.
        onResult(probeResult)
    }
}
