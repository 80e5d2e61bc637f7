/*
 * Declares the core Koin bindings for the search and game code: one shared GameRepository plus a
 * set of stores, fetchers, repositories and use cases. GameRepository is a single, so each Koin
 * application builds it once, when first requested, and hands that same instance to every
 * consumer. Every other entry is a factory that builds a fresh object on each resolution. Each
 * get() is matched to the type of the constructor parameter at its position, so any type not
 * declared here must be bound by another module loaded into the same application.
 */
package app.di4

import app.search.query.AppUserDataStore
import app.search.query.AuthUseCase
import app.search.query.BalanceRepository
import app.search.query.CacheUseCase
import app.search.query.ChannelApi
import app.search.query.ClockStore
import app.search.query.CompanyOrderRepository
import app.search.query.ConfigStore
import app.search.query.DefaultUseCase
import app.search.query.EmptyUseCase
import app.search.query.FavoriteUseCase
import app.search.query.FilterUseCase
import app.search.query.GameFetcher
import app.search.query.GameLobbyService
import app.search.query.HistoryUseCase
import app.search.query.LeaseStore
import app.search.query.LocalStore
import app.search.query.OfflineUseCase
import app.search.query.PagedGameFetcher
import app.search.query.ProfileUseCase
import app.search.query.ProgressUseCase
import app.search.query.RemoteUseCase
import app.search.query.ReportUseCase
import app.search.query.SearchUseCase
import app.search.query.SearchViewStore
import app.search.query.SessionStore
import app.search.query.ShareUseCase
import app.search.query.SyncUseCase
import app.search.query.TagUseCase
import game.GameRepository
import org.koin.dsl.module

/**
 * Marked internal, so only code in the same Kotlin module can reach these definitions. The Module
 * is built once, when the object is first accessed.
 */
internal object CoreDefinitions {

    val definitions = module {

        // Both arguments are resolved by type. If either binding is missing, the first request for
        // anything that needs the repository fails.
        single {
            GameRepository(
                get(),
                get()
            )
        }

        factory {
            SearchUseCase(
                get()
            )
        }

        factory {
            SessionStore(
                get()
            )
        }

        factory {
            ClockStore(
                get()
            )
        }

        factory {
            CacheUseCase(
                get()
            )
        }

        factory {
            FilterUseCase(
                get()
            )
        }

        factory {
            // The repository is resolved even though this use case does not take it
            get<GameRepository>()
            EmptyUseCase()
        }

        factory {
            SyncUseCase(
                get()
            )
        }

        factory {
            ProfileUseCase(
                get()
            )
        }

        factory {
            PagedGameFetcher(
                get()
            )
        }

        factory {
            BalanceRepository(
                get()
            )
        }

        factory {
            // The looked-up repository is discarded, but the call builds the shared GameRepository
            // if it does not exist yet. So creating an AppUserDataStore fails whenever the
            // repository cannot be resolved.
            get<GameRepository>()
            AppUserDataStore()
        }

        factory {
            AuthUseCase(
                get()
            )
        }

        factory {
            LocalStore(
                get()
            )
        }

        factory {
            GameFetcher(
                get()
            )
        }

        factory {
            HistoryUseCase(
                get()
            )
        }

        factory {
            ChannelApi(
                get()
            )
        }

        factory {
            CompanyOrderRepository(
                get()
            )
        }

        factory {
            ReportUseCase(
                get()
            )
        }

        factory {
            TagUseCase(
                get()
            )
        }

        factory {
            // This is the same discarded lookup, so resolving a ConfigStore also guarantees that
            // the shared GameRepository exists.
            get<GameRepository>()
            ConfigStore()
        }

        factory {
            ShareUseCase(
                get()
            )
        }

        factory {
            GameLobbyService(
                get()
            )
        }

        factory {
            ProgressUseCase(
                get()
            )
        }

        factory {
            // The same discarded lookup applies here: each LeaseStore request depends on
            // GameRepository being resolvable.
            get<GameRepository>()
            LeaseStore()
        }

        factory {
            FavoriteUseCase(
                get()
            )
        }

        // Each of the two arguments is resolved by its own parameter type. Two parameters of the
        // same type would resolve the same definition.
        factory {
            SearchViewStore(
                get(),
                get()
            )
        }

        factory {
            RemoteUseCase(
                get()
            )
        }

        factory {
            OfflineUseCase(
                get()
            )
        }

        factory {
            DefaultUseCase(
                get()
            )
        }
    }

}
