package app.develop.ui

import app.announcement2.RouteRepository
import app.model.Hotline

class StartupCacheTask(
    private val viewModel: DetailViewModel,
    private val hotline: Hotline,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the scope's repository is not a RouteRepository.
        val repository = viewModel.scopeHolder.repository as RouteRepository
        // Nothing is loaded for the hotline; the repository's source is only resolved.
        repository.dataSource
    }
}
