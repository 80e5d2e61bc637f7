package app.util3

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's lookup behind koinInject: the [clazz] instance of [scope]. */
object ComposeArgs {
    fun <T : Any> getInstance(clazz: Class<T>, scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
        scope.get(clazz.kotlin, qualifier, parameters)
}
