package app.scope

import app.client.ApiClient
import app.elrefen.SmileClientHolder
import app.elrefen.SmileReporter
import app.elrefen.SmileTextReporter
import app.elrefen.TextClientHolder
import org.koin.dsl.module

/**
 * The definitions of AppModule (app/scope) that build today: the search histories' store and its holders.
 * SearchViewModel, the rest of that module, joins when it builds.
 */
val searchHistoryModule = module {
    single { ApiClient(get()) }
    factory { SmileClientHolder(get()) }
    factory { SmileReporter(get()) }
    factory { SmileTextReporter(get()) }
    factory { TextClientHolder(get()) }
}
