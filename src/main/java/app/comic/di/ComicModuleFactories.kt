/*
 * Holds Koin definition lambdas as top-level values, and each one builds a single type from the
 * scope it runs in. The repository and the three use cases need only ConfigRepository. The browse
 * view model pulls those use cases and the repository back out of the same scope, so they must be
 * declared wherever it is.
 */
package app.comic.di

import app.cms.ConfigRepository
import app.comic.ComicDetailUseCase
import app.comic.ComicListUseCase
import app.comic.ComicRepository
import app.comic.ComicSearchUseCase
import app.comic.viewmodel.ComicBrowseViewModel
import app.model.CounterContent
import app.prefs.ConfigLoader
import org.koin.core.definition.Definition

/**
 * Definitions registered by the comic feature's Koin module.
 */
internal val repositoryFactory: Definition<ComicRepository> =
    { ComicRepository(get<ConfigRepository>()) }

internal val comicListUseCaseFactory: Definition<ComicListUseCase> =
    { ComicListUseCase(get<ConfigRepository>()) }

internal val comicDetailUseCaseFactory: Definition<ComicDetailUseCase> =
    { ComicDetailUseCase(get<ConfigRepository>()) }

internal val comicSearchUseCaseFactory: Definition<ComicSearchUseCase> =
    { ComicSearchUseCase(get<ConfigRepository>()) }

/**
 * The explicit type arguments fix each lookup, and their order has to match the
 * ComicBrowseViewModel constructor's parameter order.
 */
internal val browseViewModelFactory: Definition<ComicBrowseViewModel> =
    {
        ComicBrowseViewModel(
            get<ComicListUseCase>(),
            get<ComicRepository>(),
            get<ComicSearchUseCase>(),
            get<ConfigLoader>(),
            get<CounterContent>(),
        )
    }
