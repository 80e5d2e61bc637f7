package app.novel

import domain.MediaStore2
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import theme.MediaStore2Impl

/** The novels: their repository, over the core services, and the cache it keeps chapters in. */
val novelModule = module {
    single { MediaStore2Impl(androidContext()) } bind MediaStore2::class
    single { NovelRepository(androidContext(), get(), get(), get(), get(), get()) }
}
