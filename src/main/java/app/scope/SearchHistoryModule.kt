package app.scope

import app.client.ApiClient
import app.elrefen.SmileClientHolder
import app.elrefen.SmileReporter
import app.elrefen.SmileTextReporter
import app.elrefen.TextClientHolder
import org.koin.dsl.module
import app.prefs.AliasHolder
import app.prefs.ModelHolder
import search.ui.SearchViewModel

/**
 * The definitions of AppModule (app/scope): the search histories' store and its holders, and SearchViewModel, which
 * DefinitionFactory builds as AppModule does, with the two topic holders it takes that no built module registers.
 */
val searchHistoryModule = module {
    single { ApiClient(get()) }
    factory { SmileClientHolder(get()) }
    factory { SmileReporter(get()) }
    factory { SmileTextReporter(get()) }
    factory { TextClientHolder(get()) }
    factory { AliasHolder(get()) }
    factory { ModelHolder(get()) }
    factory { DefinitionFactory.viewModelFactory(this, it) as SearchViewModel }
}
