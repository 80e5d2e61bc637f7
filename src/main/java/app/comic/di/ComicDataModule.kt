package app.comic.di

import app.comic.ChapterMapper
import app.comic.ComicClientHolder
import app.comic.ComicListParams
import app.comic.ComicRepository
import app.comic2.PageViewModel
import app.comic2.ReadPositionViewModel
import domain.ConfigProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The comic classes of app/di5/AppDefinitions.kt's viewModelModule that are in the build, wired as it wires them;
 * the list and detail view models take their parameters and the comic repository.
 */
val comicDataModule = module {
    single { ComicClientHolder(get<ConfigProvider>()) }
    single { ChapterMapper(get()) }
    single { ComicRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (comicListParams: ComicListParams, isRandomSort: Boolean) -> PageViewModel(comicListParams, isRandomSort, get()) }
    viewModel { (comicId: String) -> ReadPositionViewModel(comicId, get()) }
}
