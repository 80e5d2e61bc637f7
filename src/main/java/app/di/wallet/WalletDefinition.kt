/*
 * Koin definition that builds a FilterViewModel, resolving its five dependencies from the scope
 * and ignoring the parameters.
 */
package app.di.wallet

import app.filter.ui.FilterViewModel
import app.model.AppInfo
import app.prefs.CounterHolder
import app.prefs.ResultHolder
import app.prefs.VideoQueryRetry
import app.prefs.ZoneHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A singleton object, so the module registers this one instance.
 */
object WalletDefinition : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = FilterViewModel(
        videoRepository = scope.get<ZoneHolder>(),
        preferences = scope.get<VideoQueryRetry>(),
        categoryRepository = scope.get<ResultHolder>(),
        channelRepository = scope.get<CounterHolder>(),
        appInfo = scope.get<AppInfo>(),
    )
}
