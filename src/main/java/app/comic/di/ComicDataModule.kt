package app.comic.di

import app.comic.ChapterMapper
import app.comic.ComicClientHolder
import domain.ConfigProvider
import org.koin.dsl.module

/**
 * The comic classes of app/di5/AppDefinitions.kt's viewModelModule that are in the build, wired as it wires them.
 */
val comicDataModule = module {
    single { ComicClientHolder(get<ConfigProvider>()) }
    single { ChapterMapper(get()) }
}
