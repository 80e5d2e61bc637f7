/*
 * Builds an Analytics around the AnalyticsService resolved from the calling Koin scope. The passed
 * parameters are ignored, so callers cannot supply their own service.
 */
package app.di

import app.analytics.Analytics
import app.service.AnalyticsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory : Function2<Scope, ParametersHolder, Analytics> {
    override fun invoke(scope: Scope, params: ParametersHolder) = Analytics(
        scope.get<AnalyticsService>()
    )
}
