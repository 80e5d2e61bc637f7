/*
 * Wires the app's dependency graph for Koin. Repositories are factories, so each resolution builds
 * a new instance. The comic client holder, the chapter mapper and app.comic.ComicRepository are
 * singles that every consumer shares. The ViewModel definitions resolve those repositories and
 * pass them into constructors, and some of them need runtime parameters that callers supply
 * through parametersOf.
 */
package app.di5

import android.content.Context
import app.comic2.DetailViewModel
import app.comic2.ComicReaderViewModel
import app.comic2.PageViewModel
import app.comic2.ReadPositionViewModel
import app.comic.ChapterMapper
import app.comic.ComicClientHolder
import app.prefs.CoverKeyProvider
import app.remote.AccountService
import app.vm.CacheRepository
import app.vm.CategoryRepository
import app.vm.ChapterId
import app.vm.ComicId
import app.vm.ComicListParams
import app.vm.ComicListRepository
import app.vm.CommentRepository
import app.vm.DownloadRepository
import app.vm.EmptyRepository
import app.vm.FavoriteRepository
import app.vm.HistoryRepository
import app.vm.LoginRepository
import app.vm.NetworkFacade
import app.vm.NotificationRepository
import app.vm.NovelRepository
import app.vm.ProfileRepository
import app.vm.ProgressRepository
import app.vm.ReadingRepository
import app.vm.SearchRepository
import app.vm.ShareRepository
import app.vm.SimpleRepository
import app.vm.UserRepository
import chapter.ChapterNavigator
import chapter.ChapterRepository
import domain.ConfigProvider
import domain.MediaStore2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Repositories.
    factory { LoginRepository(get()) }
    factory { ProfileRepository(get()) }
    factory {
        // The facade is resolved but not passed on.
        get<NetworkFacade>()
        HistoryRepository()
    }
    factory { FavoriteRepository(get()) }
    factory { SearchRepository(get()) }
    factory { CommentRepository(get()) }
    factory { ComicListRepository(get()) }
    factory { ReadingRepository(get()) }
    factory { NovelRepository(get()) }
    factory { ChapterRepository(get()) }
    factory { ChapterNavigator() }
    factory { UserRepository(get()) }
    factory { CategoryRepository(get()) }
    factory { CacheRepository(get()) }
    factory { EmptyRepository(get()) }
    factory { NotificationRepository(get()) }
    factory { DownloadRepository(get()) }
    // Fully qualified because app.comic.ComicRepository, declared below as a single, has the same
    // simple name; DetailViewModel receives this factory's instance.
    factory { app.vm.ComicRepository(get()) }
    factory { ShareRepository(get()) }
    factory { ProgressRepository(get()) }
    factory {
        // The facade is resolved but not passed on.
        get<NetworkFacade>()
        SimpleRepository()
    }

    // Comic client and repository singletons.
    single { ComicClientHolder(get<ConfigProvider>()) }
    single { ChapterMapper(get()) }
    single {
        // Named arguments keep each get() matched to its parameter, and the calls without explicit
        // type arguments take their types from the constructor signature.
        app.comic.ComicRepository(
            context = get<Context>(),
            apiClient = get(),
            configProvider = get(),
            accountService = get<AccountService>(),
            mediaStore = get<MediaStore2>(),
            settingsRepository = get(),
            clientHolder = get(),
            chapterMapper = get(),
        )
    }

    // ViewModels — pull repositories from Koin.
    viewModel { (comicId: ComicId) ->
        val downloadRepository = get<DownloadRepository>()
        val loginRepository = get<LoginRepository>()
        val shareRepository = get<ShareRepository>()
        val progressRepository = get<ProgressRepository>()
        val profileRepository = get<ProfileRepository>()
        val coverKeyProvider = get<CoverKeyProvider>()
        val favoriteRepository = get<FavoriteRepository>()
        val searchRepository = get<SearchRepository>()
        val emptyRepository = get<EmptyRepository>()
        val cacheRepository = get<CacheRepository>()
        // Arguments are positional, so their order must match the constructor. The share and
        // progress repositories are resolved early but passed after searchRepository, and comicId
        // arrives as its unwrapped value from the caller.
        ReadPositionViewModel(
            comicId.value,
            downloadRepository,
            loginRepository,
            profileRepository,
            coverKeyProvider,
            favoriteRepository,
            searchRepository,
            shareRepository,
            progressRepository,
            emptyRepository,
            cacheRepository,
        )
    }

    // Callers must supply three parameters in this order: comic id, chapter id and a Boolean. Both
    // ids are unwrapped to their values, and each repository comes fresh from its factory.
    viewModel { (comicId: ComicId, chapterId: ChapterId, flag: Boolean) ->
        ComicReaderViewModel(
            comicId.value,
            chapterId.value,
            get<LoginRepository>(),
            get<ProfileRepository>(),
            get<FavoriteRepository>(),
            get<SearchRepository>(),
            get<ShareRepository>(),
            get<ProgressRepository>(),
            get<CommentRepository>(),
            get<ComicListRepository>(),
            get<ReadingRepository>(),
            get<NovelRepository>(),
            get<UserRepository>(),
            get<CategoryRepository>(),
            get<CacheRepository>(),
            get<ChapterRepository>(),
            get<ChapterNavigator>(),
            get<NetworkFacade>(),
        )
    }

    // The three get() calls take their types from PageViewModel's constructor, while the list
    // params and the track flag come from the caller.
    viewModel { (comicListParams: ComicListParams, isTrackPage: Boolean) -> PageViewModel(comicListParams, isTrackPage, get(), get(), get()) }

    // Takes no parameters. The constructor receives novelRepository before userRepository, the
    // reverse of the resolution order, so any reordering must follow the constructor.
    viewModel {
        val comicRepository = get<app.vm.ComicRepository>()
        val userRepository = get<UserRepository>()
        val novelRepository = get<NovelRepository>()
        DetailViewModel(comicRepository, novelRepository, userRepository)
    }
}
