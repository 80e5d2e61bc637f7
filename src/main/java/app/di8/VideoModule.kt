package app.di8

import app.announcement2.VideoRepository
import domain.VideoDataSource
import org.koin.dsl.bind
import org.koin.dsl.module

/** The long-video repository, wired as app/di2/KoinDefinition.kt wires it ([27]). */
val videoModule = module {
    single { VideoRepository(get(), get(), get()) } bind VideoDataSource::class
}
