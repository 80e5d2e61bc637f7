package app.home

import app.di.wallet.WalletModule
import app.prefs.CounterHolder
import app.prefs.OrderHistory
import app.prefs.RegistryHolder
import app.video.ActorListViewModel
import app.video.PagedStateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Home and browsing: the filter screen's view model (WalletModule) with the holder it reads producers
 * through, the producer list's and the actor list's view models.
 */
val homeModule = module {
    WalletModule(this)
    factory { CounterHolder(get()) }
    viewModel { PagedStateViewModel(get()) }
    factory { RegistryHolder(get()) }
    factory { OrderHistory() }
    viewModel { ActorListViewModel(get(), get(), get()) }
}
