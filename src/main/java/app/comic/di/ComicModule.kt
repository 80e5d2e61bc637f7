package app.comic.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin DI module for the comic library feature.
 *
 * Every declaration is a factory, so each injection gets a new instance.
 */
val comicModule = module {
    factory(definition = repositoryFactory)
    factory(definition = comicListUseCaseFactory)
    factory(definition = comicDetailUseCaseFactory)
    factory(definition = comicSearchUseCaseFactory)
    // Unlike the factories, this instance is retained by its ViewModel owner.
    viewModel(definition = browseViewModelFactory)
}
