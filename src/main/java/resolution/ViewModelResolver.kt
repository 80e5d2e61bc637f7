/*
 * Passes every argument unchanged to Koin's resolveViewModel and returns what it resolves.
 */
package resolution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's resolveViewModel, as the inlined koinViewModel calls it. */
object ViewModelResolver {
    /**
     * The opt-in is needed because the Koin function it forwards to is marked KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolveViewModel(vmClass: KClass<T>, viewModelStore: ViewModelStore, key: String?, extras: CreationExtras, qualifier: Qualifier?, scope: Scope, parameters: ParametersDefinition?): T =
        org.koin.androidx.viewmodel.resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)
}
