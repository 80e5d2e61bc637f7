/*
 * Registers six Koin definitions when invoked. ApiClient is a single shared instance, while
 * SmileClientHolder, SmileReporter, SmileTextReporter, TextClientHolder and SearchViewModel are
 * factories that build a new object on every lookup. Each definition is a DefinitionFactory cast
 * to the Definition type of its target, so the class each registration produces is decided by that
 * factory's value.
 */
package app.scope

import app.client.ApiClient
import kotlin.jvm.functions.Function1
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import search.ui.SearchViewModel
import app.elrefen.SmileClientHolder
import app.elrefen.SmileReporter
import app.elrefen.SmileTextReporter
import app.elrefen.TextClientHolder

/**
 * Koin 模块：ApiClient 为单例，其余定义每次获取时新建
 */
@Suppress("UNCHECKED_CAST")
class AppModule : Function1<Module, Unit> {

    override fun invoke(obj: Module) {
        // The cast is unchecked, and Koin keys this entry by ApiClient, so coreFactory must build
        // an ApiClient, which its value 0 does.
        obj.single(definition = DefinitionFactory.coreFactory as Definition<ApiClient>)

        obj.factory(definition = DefinitionFactory.cacheRepositoryFactory as Definition<SmileClientHolder>)

        obj.factory(definition = DefinitionFactory.channelRepositoryFactory as Definition<SmileReporter>)

        obj.factory(definition = DefinitionFactory.userRepositoryFactory as Definition<SmileTextReporter>)

        obj.factory(definition = DefinitionFactory.videoRepositoryFactory as Definition<TextClientHolder>)

        obj.factory(definition = DefinitionFactory.viewModelFactory as Definition<SearchViewModel>)

    }

    companion object {
        val instance = AppModule()
    }
}
