package app.di3

import account.ui.AccountViewModel3
import account.ui.AccountViewState
import account.ui.AccountViewModel2
import account.ui.CooperationViewModel
import account.ui.AccountViewModel
import account.ui.ProfileViewModel
import app.model.FilterMode
import app.actions.ActionHandler
import app.auth.DevelopFeatureViewModel
import app.auth.TapCounterViewModel
import app.prefs.LinkHolder
import app.prefs.LookupFacade
import app.prefs.PolicyHolder
import app.prefs.SessionWriter
import app.prefs.KeyValueStore
import org.koin.androidx.viewmodel.dsl.viewModel
import app.auth.SignUpViewModel
import app.cooperation.CooperationLoader
import app.invoke.SafeInvoker2
import app.invoke.SafeInvoker
import app.prefs.ChannelHolder
import app.prefs.FilterHolder
import app.prefs.NavigationState
import app.prefs.NodeSource
import app.prefs.RouteHolder
import org.koin.dsl.module

/**
 * The classes of AppModule (this package) that are in the build, wired as ViewModelDefinitions builds them:
 * kind 2 (single), kind 3 and kind 0 (factories).
 */
val accountModule = module {
    single { CooperationLoader(get(), get()) }
    factory { SafeInvoker(get()) }
    factory { ChannelHolder(get()) }
    factory { AccountViewModel3(get(), get()) }
    // app/di2/FactoryFunction.kt kinds 17-19
    factory { FilterHolder(get()) }
    factory { RouteHolder(get()) }
    factory { NavigationState(get()) }
    factory { NodeSource(get()) }
    factory { SignUpViewModel(get(), get(), get()) }
    factory { AccountViewState(get(), get(), get(), get()) }
    // the member centre: app/di2/FactoryFunction.kt kind 12 and the settings' view models
    factory { KeyValueStore(get()) }
    viewModel { CooperationViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { DevelopFeatureViewModel(get()) }
    // the version tile's developer-mode unlock: app/di2/DefinitionFactory.kt kinds 24-25, FactoryFunction.kt
    factory { LinkHolder(get()) }
    factory { PolicyHolder(get()) }
    factory { SessionWriter(get()) }
    factory { LookupFacade(get()) }
    viewModel { TapCounterViewModel(get(), get(), get(), get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get()) }
    // my videos' novels: app/di/payment/PaymentDefinition.kt
    factory { ActionHandler(get()) }
    viewModel { (mode: FilterMode) -> AccountViewModel(mode, get(), get(), get(), get(), get(), get(), get(), get()) }
    // business cooperation: ViewModelDefinitions kinds 4 and 8
    factory { SafeInvoker2(get()) }
    viewModel { AccountViewModel2(get(), get(), get()) }
}
