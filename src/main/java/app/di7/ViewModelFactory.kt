/*
 * Provides Koin definition lambdas that build view models from a scope and its parameters.
 * readerFactory resolves all eight DiscoverViewModel arguments from the scope. chapterFactory
 * reads three positional parameters, unwraps their inner values and resolves the last argument
 * from the scope.
 */
package app.di7

import app.flow.DiscoverViewModel
import app.flow.ProductListViewModel
import app.model.ActorId
import app.model.InlineText
import app.model.ProducerId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory {

    /**
     * The ParametersHolder is ignored, and each argument is resolved by type from the scope.
     */
    @JvmField
    val readerFactory = { scope: Scope, _: ParametersHolder ->
        DiscoverViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    @JvmField
    val chapterFactory = { scope: Scope, params: ParametersHolder ->
        // Positional parameters; each one may be missing its value
        val producer: ProducerId? = params.elementAt(0, ProducerId::class)
        val actor: ActorId? = params.elementAt(1, ActorId::class)
        val inline: InlineText? = params.elementAt(2, InlineText::class)
        ProductListViewModel(
            producer?.value,
            actor?.value,
            inline?.text,
            scope.get(),
        )
    }
}
