/*
 * Builds dependencies for Koin: one class has the (Scope, ParametersHolder) -> Any? definition
 * signature and, by the integer it was made with, constructs one of thirty types. The companion
 * holds a ready instance for each selector from 0 through 29. Each branch pulls its constructor
 * arguments from the calling scope with get(), so lookups run in argument order and a missing
 * definition fails only when that branch runs.
 */
package app.di2

import app.announcement2.AnalyticsClient
import app.announcement2.AnnouncementRepository
import app.announcement2.ApkUpdateManager
import app.announcement2.ConnectivityHolder
import app.announcement2.ServiceHolder
import app.prefs.AccountHolder
import app.prefs.AnnouncementRetry
import app.prefs.ArrayDequeFactory
import app.prefs.AuthHolder
import app.prefs.BadgeHolder
import app.prefs.ConnectionHolder
import app.prefs.DetailUseCase
import app.prefs.EmptyStream
import app.prefs.EngineHolder
import app.prefs.ErrorEmitter
import app.prefs.EventHolder
import app.prefs.GraphHolder
import app.prefs.ItemSelector
import app.prefs.LinkHolder
import app.prefs.MetricHolder
import app.prefs.ModeSelector
import app.prefs.OptionHolder
import app.prefs.PipeHolder
import app.prefs.PolicyHolder
import app.prefs.QueryBuilder
import app.prefs.QueueHolder
import app.prefs.SchemaHolder
import app.prefs.StoreHolder
import app.prefs.StoreSaver
import app.prefs.StoreUpdater
import app.prefs.TimerHolder
import app.prefs.TreeSetFactory
import app.prefs.WidgetFactory
import domain.ApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition lambdas; the selector picks which dependency is built.
class DefinitionFactory(private val selector: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Ignores params. Every argument comes from the scope by type, which get() infers from the
     * constructor's parameter types, so each needed type must be declared where this scope can
     * resolve it.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any? = when (selector) {
        // Needs an Android context registered with Koin, since androidContext() throws otherwise.
        // The two get() calls then fill the second and third parameters in order.
        0 -> scope.run { AnalyticsClient(androidContext(), get(), get()) }
        1 -> scope.run { StoreHolder(get()) }
        // Resolves ApiClient and drops the result, so this branch fails if ApiClient can't be
        // provided, yet QueryBuilder itself takes no arguments. Branches 3, 6, 21 and 22 follow
        // the same pattern, each with its own resolved type.
        2 -> scope.run { get<ApiClient>(); QueryBuilder() }
        3 -> scope.run { get<ApiClient>(); TreeSetFactory() }
        4 -> scope.run { GraphHolder(get()) }
        5 -> scope.run { AnnouncementRetry(get()) }
        6 -> scope.run { get<AnnouncementRepository>(); ArrayDequeFactory() }
        7 -> scope.run { DetailUseCase(get()) }
        8 -> scope.run { ModeSelector(get()) }
        9 -> scope.run { ErrorEmitter(get()) }
        // Uses only the Android context and makes no scope lookups.
        10 -> scope.run { ConnectivityHolder(androidContext()) }
        11 -> scope.run { EventHolder(get()) }
        12 -> scope.run { EngineHolder(get()) }
        13 -> scope.run { ItemSelector(get()) }
        14 -> scope.run { SchemaHolder(get()) }
        15 -> scope.run { ConnectionHolder(get()) }
        // Both arguments are resolved left to right, and branch 17 resolves the same way.
        16 -> scope.run { StoreSaver(get(), get()) }
        17 -> scope.run { StoreUpdater(get(), get()) }
        18 -> scope.run { PipeHolder(get()) }
        19 -> scope.run { AccountHolder(get()) }
        20 -> scope.run { MetricHolder(get()) }
        21 -> scope.run { get<ApkUpdateManager>(); WidgetFactory() }
        22 -> scope.run { get<ServiceHolder>(); EmptyStream() }
        23 -> scope.run { OptionHolder(get()) }
        24 -> scope.run { LinkHolder(get()) }
        25 -> scope.run { PolicyHolder(get()) }
        26 -> scope.run { BadgeHolder(get()) }
        27 -> scope.run { AuthHolder(get()) }
        // This is the last explicit case. Any other value falls to the else branch and builds a
        // QueueHolder, whether it is 29 (used by deviceInfoDefinition) or a number outside the
        // companion's range, such as -1.
        28 -> scope.run { TimerHolder(get()) }
        else -> scope.run { QueueHolder(get()) }
    }

    /**
     * The field name doesn't decide the built type; only the number does. For example,
     * serviceDefinition (0) yields an AnalyticsClient and deviceInfoDefinition (29) yields a
     * QueueHolder.
     */
    companion object {
        val serviceDefinition = DefinitionFactory(0)
        val providerDefinition = DefinitionFactory(1)
        val emptyDefinition = DefinitionFactory(2)
        val resetDefinition = DefinitionFactory(3)
        val apiSourceDefinition = DefinitionFactory(4)
        val apiRepositoryDefinition = DefinitionFactory(5)
        val tokenDefinition = DefinitionFactory(6)
        val localSourceDefinition = DefinitionFactory(7)
        val emptyUseCaseDefinition = DefinitionFactory(8)
        val networkMonitorDefinition = DefinitionFactory(9)
        val syncDefinition = DefinitionFactory(10)
        val eventDefinition = DefinitionFactory(11)
        val connectivityDefinition = DefinitionFactory(12)
        val clockDefinition = DefinitionFactory(13)
        val listUseCaseDefinition = DefinitionFactory(14)
        val imageLoaderDefinition = DefinitionFactory(15)
        val searchUseCaseDefinition = DefinitionFactory(16)
        val detailUseCaseDefinition = DefinitionFactory(17)
        val reminderDefinition = DefinitionFactory(18)
        val feedMapperDefinition = DefinitionFactory(19)
        val loggerDefinition = DefinitionFactory(20)
        val databaseDefinition = DefinitionFactory(21)
        val configDefinition = DefinitionFactory(22)
        val urlResolverDefinition = DefinitionFactory(23)
        val cacheStoreDefinition = DefinitionFactory(24)
        val paymentDefinition = DefinitionFactory(25)
        val navigationDefinition = DefinitionFactory(26)
        val analyticsDefinition = DefinitionFactory(27)
        val storageDefinition = DefinitionFactory(28)
        val deviceInfoDefinition = DefinitionFactory(29)
    }
}
