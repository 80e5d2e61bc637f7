package app.di4

import game.GameRepository
import org.koin.dsl.module

/** The game and wallet data: one GameRepository over the core services. */
val gameModule = module {
    single { GameRepository(get(), get()) }
}
