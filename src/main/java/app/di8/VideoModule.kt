package app.di8

import app.announcement2.VideoRepository
import app.prefs.UrlResolver
import app.prefs.VideoQueryRetry
import app.prefs.ViewRecordSender
import domain.VideoDataSource
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The long-video repository, wired as app/di2/KoinDefinition.kt wires it ([27]), and the use cases
 * over it that app/di8/AppModule.kt registers (UrlResolver buys, ViewRecordSender sends the watch
 * record).
 */
val videoModule = module {
    single { VideoRepository(get(), get(), get()) } bind VideoDataSource::class
    single { UrlResolver(get()) }
    single { ViewRecordSender(get()) }
    single { VideoQueryRetry(get()) }
}
