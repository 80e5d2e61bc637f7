/*
 * Registers the comic feature's Koin definitions: a shared client holder, mapper and repository at
 * the base, use cases and settings classes built on them, and view models that combine those with
 * the arguments their screens supply. Each bare get() is inferred from the constructor parameter
 * type at its position, so each of those types must be resolvable when the definition runs.
 */
package app.comic.di

import app.comic.ChapterMapper
import app.comic.ComicClientHolder
import app.comic.ComicListParams
import app.comic.ComicRepository
import app.comic.AddReadHistoryUseCase
import app.comic.ClearCacheUseCase
import app.comic.DownloadChapterUseCase
import app.comic.GetChapterImagesUseCase
import app.comic.GetChaptersUseCase
import app.comic.GetComicUseCase
import app.comic.GetReadPositionUseCase
import app.comic.LoadComicUseCase
import app.comic.ObserveDownloadsUseCase
import app.comic.RefreshChapterUseCase
import app.comic.ReportComicUseCase
import app.comic.SaveReadPositionUseCase
import app.comic.SelectChapterUseCase
import app.comic.ToggleFavoriteUseCase
import app.comic.domain.DownloadRepository
import app.comic.settings.ReaderPreferences
import app.comic.settings.ReaderSettingsRepository
import app.comic2.ComicReaderViewModel
import app.comic2.DetailViewModel
import app.comic2.PageViewModel
import app.comic2.ReadPositionViewModel
import domain.ConfigProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin DI module for the comic library feature: the comic classes of app/di5/AppDefinitions.kt's viewModelModule,
 * wired as it wires them; the list, detail and reader view models take the parameters their screens pass.
 */
val comicModule = module {
    // single keeps one instance for the container's lifetime, and the explicit type argument pins
    // the ConfigProvider lookup.
    single { ComicClientHolder(get<ConfigProvider>()) }
    single { ChapterMapper(get()) }
    // The eight dependencies are resolved by parameter type, and because this is a single, every
    // consumer shares one repository instance.
    single { ComicRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    // factory builds a new DownloadRepository on each injection, so no instance is shared between
    // consumers.
    factory { DownloadRepository(get()) }
    // Callers must pass both parameters in this order, such as parametersOf(params, true), because
    // Koin destructures them by position and fails at creation if one is missing or has the wrong
    // type.
    viewModel { (comicListParams: ComicListParams, isRandomSort: Boolean) -> PageViewModel(comicListParams, isRandomSort, get()) }
    viewModel { (comicId: String) -> ReadPositionViewModel(comicId, get()) }
    viewModel { DetailViewModel(get()) }
    // These use cases are factories, so each view model that injects one gets its own instance.
    factory { GetComicUseCase(get()) }
    factory { GetChapterImagesUseCase(get()) }
    factory { AddReadHistoryUseCase(get()) }
    factory { GetReadPositionUseCase(get()) }
    factory { LoadComicUseCase(get()) }
    factory { GetChaptersUseCase(get()) }
    factory { SelectChapterUseCase(get()) }
    factory { RefreshChapterUseCase(get()) }
    factory { DownloadChapterUseCase(get()) }
    factory { ObserveDownloadsUseCase(get()) }
    factory { ReportComicUseCase(get()) }
    factory { SaveReadPositionUseCase(get()) }
    factory { ToggleFavoriteUseCase(get()) }
    factory { ClearCacheUseCase(get()) }
    factory { ReaderSettingsRepository(get()) }
    factory { ReaderPreferences(get()) }
    // The two ids come from the caller's parameters, and the remaining sixteen arguments are
    // resolved by type in constructor order.
    viewModel { (comicId: String, chapterId: String) ->
        ComicReaderViewModel(
            comicId, chapterId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(),
        )
    }
}
