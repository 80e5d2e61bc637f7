/*
 * Implements Koin definition functions as one class whose integer value chooses which object
 * invoke constructs. The companion holds six preset instances for values 0 to 5, and the private
 * constructor means no other instances can be made outside the class. Each branch takes its
 * constructor arguments from the scope through get, so every dependency must itself be registered,
 * or Koin throws when invoke runs.
 */
package app.scope

import app.client.ApiClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.ui.SearchViewModel
import app.elrefen.SmileClientHolder
import app.elrefen.SmileReporter
import app.elrefen.SmileTextReporter
import app.elrefen.TextClientHolder

/**
 * Koin 定义函数，按 value 创建对应的实例
 */
class DefinitionFactory private constructor(val value: Int) :
    Function2<Scope, ParametersHolder, Any> {

    companion object {

        val coreFactory = DefinitionFactory(0)
        val viewModelFactory = DefinitionFactory(1)
        val cacheRepositoryFactory = DefinitionFactory(2)
        val channelRepositoryFactory = DefinitionFactory(3)
        val userRepositoryFactory = DefinitionFactory(4)
        val videoRepositoryFactory = DefinitionFactory(5)

    }

    /**
     * params is never read; every argument is resolved from the scope s.
     */
    override fun invoke(s: Scope, params: ParametersHolder): Any {
        // Value 5 has no branch of its own: it, and any value not matched here, falls to else and
        // builds TextClientHolder.
        return when (value) {
            0 -> ApiClient(s.get())
            // The fourteen get calls each resolve the type that SearchViewModel's constructor
            // declares at that position.
            1 -> SearchViewModel(
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get(),
                s.get()
            )
            2 -> SmileClientHolder(s.get())
            3 -> SmileReporter(s.get())
            4 -> SmileTextReporter(s.get())
            else -> TextClientHolder(s.get())
        }
    }
}
