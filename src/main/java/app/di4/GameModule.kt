package app.di4

import app.search.query.ConfigFetcher
import app.search.query.GameFetcher
import app.search.query.PagedGameFetcher
import game.GameRepository
import org.koin.dsl.module

/**
 * The game and wallet data: one GameRepository over the core services, and the use cases of
 * CoreDefinitions.definitions and ViewModelDefinitions() that are in the build.
 */
val gameModule = module {
    single { GameRepository(get(), get()) }
    factory { PagedGameFetcher(get()) }
    factory { GameFetcher(get()) }
    factory { ConfigFetcher(get()) }
}
