package app.novel

import app.actions.NovelRequest
import app.actions.ApplyAction
import app.actions.AuxiliaryHolder
import app.actions.CacheHolder
import app.actions.CallbackHolder
import app.actions.ClientHolder
import app.actions.ControllerHolder
import app.actions.DispatcherHolder
import app.actions.FetchAction
import app.actions.ListenerHolder
import app.actions.ManagerHolder
import app.actions.NovelRepositoryRef
import app.actions.ObserverHolder
import app.actions.ParserHolder
import app.actions.ProviderHolder
import app.actions.ReaderHolder
import app.actions.RepositoryHolder
import app.actions.ServiceHolder
import app.actions.SessionHolder
import app.actions.SettingsHolder
import app.actions.SinkHolder
import app.actions.StoreHolder
import app.actions.SubmitAction
import app.prefs.PageStore
import domain.MediaStore2
import novel.domain.BookmarkStore
import novel.domain.ReaderSettingsHolder
import novel.domain.RecordStore
import novel.ui.NovelViewModel
import novel.ui.NovelViewModel2
import novel.ui.PagerViewModel
import app.actions.ActionHandler
import org.koin.core.module.dsl.factoryOf
import novel.ui.NovelPageCountViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import theme.MediaStore2Impl

/**
 * The novels: their repository, over the core services, and the cache it keeps chapters in; the
 * list's view model takes the list's request and whether it lists the downloaded novels; the novel view models take the
 * novel (the reader also its title and two feature flags) and reach the repository through the holders; the cover
 * list's view model takes the repository's request handler and the stored cover key (cmsModule's CoverKeyProvider).
 */
val novelModule = module {
    single { MediaStore2Impl(androidContext()) } bind MediaStore2::class
    single { NovelRepository(androidContext(), get(), get(), get(), get(), get()) } bind NovelRepositoryRef::class
    factoryOf(::SettingsHolder)
    factoryOf(::ControllerHolder)
    factoryOf(::CallbackHolder)
    factoryOf(::RepositoryHolder)
    factoryOf(::FetchAction)
    factoryOf(::ListenerHolder)
    factoryOf(::ParserHolder)
    factoryOf(::ApplyAction)
    factoryOf(::CacheHolder)
    factoryOf(::SessionHolder)
    factoryOf(::DispatcherHolder)
    factoryOf(::SubmitAction)
    factoryOf(::SinkHolder)
    factoryOf(::ManagerHolder)
    factoryOf(::AuxiliaryHolder)
    factoryOf(::ReaderHolder)
    factoryOf(::ObserverHolder)
    factoryOf(::ClientHolder)
    factoryOf(::ServiceHolder)
    factoryOf(::ProviderHolder)
    factoryOf(::StoreHolder)
    factoryOf(::ReaderSettingsHolder)
    factoryOf(::PageStore)
    factoryOf(::BookmarkStore)
    factoryOf(::RecordStore)
    factoryOf(::ActionHandler)
    viewModel { (query: NovelRequest, isDownloaded: Boolean) -> NovelPageCountViewModel(query, isDownloaded, get(), get(), get()) }
    viewModel { PagerViewModel(get(), get()) }
    viewModel { (novelId: String) -> NovelViewModel(novelId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (novelId: String, title: String, isFeatureEnabled: Boolean, isSecondaryFeatureEnabled: Boolean) ->
        NovelViewModel2(
            novelId, title, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), isFeatureEnabled, isSecondaryFeatureEnabled,
        )
    }
}
