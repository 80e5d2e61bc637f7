/*
 * Registers WalletDefinition as a factory, giving a new FilterViewModel per request.
 */
package app.di.wallet

import app.filter.ui.FilterViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
object WalletModule : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory(definition = WalletDefinition as Definition<FilterViewModel>)
    }
}
