package helpers

import androidx.compose.runtime.Composer
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** The steps of Koin's koinInject as compiled code inlines them, the composer passed by hand. */
object InjectHelpers {
    /** Opens koinInject's two groups ([outerKey], then [innerKey]) and tells whether [qualifier] changed. */
    fun startScopeGroups(outerKey: Int, qualifier: Qualifier?, composer: Composer, innerKey: Int): Boolean {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.changed(qualifier)
    }

    /** The instance of [clazz] from [scope], remembered in the composer's current slot. */
    fun rememberInstance(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?, composer: Composer): Any =
        scope.get<Any>(clazz.kotlin, qualifier, parameters).also { composer.updateRememberedValue(it) }
}
