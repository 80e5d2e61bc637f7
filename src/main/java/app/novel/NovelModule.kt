package app.novel

import app.actions.NovelRequest
import domain.MediaStore2
import novel.ui.NovelPageCountViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import theme.MediaStore2Impl

/**
 * The novels: their repository, over the core services, and the cache it keeps chapters in; the
 * list's view model takes the list's request and whether it lists the downloaded novels.
 */
val novelModule = module {
    single { MediaStore2Impl(androidContext()) } bind MediaStore2::class
    single { NovelRepository(androidContext(), get(), get(), get(), get(), get()) }
    viewModel { (query: NovelRequest, isDownloaded: Boolean) -> NovelPageCountViewModel(query, isDownloaded, get(), get(), get()) }
}
