/*
 * Builds a SettingsViewModel for the hotline Koin module by pulling each constructor dependency
 * from the given scope by type.
 */
package app.di.hotline

import app.data.AdLoader
import app.data.AuthCoroutine
import app.data.Prefs
import app.search.query.FavoriteUseCase
import app.search.query.ProgressUseCase
import app.settings.SettingsViewModel
import effects.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get throws if its type has no definition, so all six types must be registered in the
 * same Koin graph.
 */
val HotlineViewModelFactory = { scope: Scope, params: ParametersHolder ->
    // AdLoader is resolved before Prefs, although Prefs comes first in the constructor.
    val adLoader = scope.get<AdLoader>()
    SettingsViewModel(
        scope.get<Prefs>(),
        adLoader,
        scope.get<AppConfig>(),
        scope.get<ProgressUseCase>(),
        scope.get<FavoriteUseCase>(),
        scope.get<AuthCoroutine>(),
    )
}
