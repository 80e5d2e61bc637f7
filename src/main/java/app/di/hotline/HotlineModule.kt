/*
 * Registers one Koin view model definition that HotlineViewModelFactory builds from the current
 * scope.
 */
package app.di.hotline

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val HotlineModule: Module.() -> Unit = {
    viewModel {
        HotlineViewModelFactory(this, it)
    }
}
