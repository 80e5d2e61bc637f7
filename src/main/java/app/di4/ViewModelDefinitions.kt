/*
 * Builds a Koin module that binds four use-case and loader factories, one shared WalletState and
 * five wallet view models. View models come from Koin's viewModel definition, so each instance
 * lives as long as the owner it was requested from. Factories, by contrast, yield a new object per
 * lookup. Arguments resolve by type from whatever modules are loaded.
 */
package app.di4

import app.adapter.ApiClientAdapter
import app.home.data.GameArgument
import app.search.query.ConfigFetcher
import app.search.query.DetailUseCase
import app.search.query.ImageLoader
import app.search.query.ListUseCase
import app.wallet.BrowseViewModel
import app.wallet.DepositViewModel
import app.wallet.GameViewModel
import app.wallet.TransferViewModel
import app.wallet.WalletState
import app.wallet.WithdrawViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call returns a separate Module instance holding the same definitions.
 */
fun ViewModelDefinitions(): Module {
    return module {

        factory {
            ListUseCase(
                get()
            )
        }

        factory {
            ConfigFetcher(
                get()
            )
        }

        factory {
            ImageLoader(
                get()
            )
        }

        factory {
            DetailUseCase(
                get()
            )
        }

        // One WalletState exists per Koin application, so every view model that asks for it shares
        // that instance and its state.
        single {
            WalletState()
        }

        viewModel {
            TransferViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            DepositViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            WithdrawViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // The ApiClientAdapter argument is not a registered binding. A new adapter is built
        // inline, from one resolved dependency and the fixed 28, for each BrowseViewModel created,
        // and no other component can obtain it.
        viewModel {
            BrowseViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                ApiClientAdapter(
                    get(),
                    28
                ),
                get()
            )
        }

        // The GameArgument is not resolved from the container. The caller must pass it as the
        // first injection parameter, for example with parametersOf, and resolution fails without
        // it.
        viewModel { (argument: GameArgument) ->
            GameViewModel(
                argument,
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }

}
