package app.home

import app.di.wallet.WalletModule
import app.prefs.CounterHolder
import org.koin.dsl.module

/** Home and browsing: the filter screen's view model (WalletModule) with the holder it reads producers through. */
val homeModule = module {
    WalletModule(this)
    factory { CounterHolder(get()) }
}
