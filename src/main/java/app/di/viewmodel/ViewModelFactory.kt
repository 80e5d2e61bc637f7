/*
 * Maps an integer index to a Koin definition lambda that builds one of eleven developer-tools view
 * models. Calling ViewModelFactory(index) returns a fresh lambda. Invoking that lambda with a
 * scope and parameters resolves every constructor argument from the scope by type and returns the
 * view model typed as Any. Kotlin evaluates the arguments left to right, so the scope.get calls
 * run in the order written, and one that throws leaves the earlier ones already resolved.
 * ViewModelModule casts each result back to its concrete class, so the index-to-class mapping here
 * must stay in step with the casts there.
 */
package app.di.viewmodel

import app.actions.ApplyAction
import app.ads.AdvertisementRepository
import app.cms2.StateHolder
import app.cms2.StateStore
import app.data.Prefs
import app.data.SettingsRepository
import app.develop.ui.AdvertisementBenchmarkViewModel
import app.develop.ui.ChannelViewModel
import app.develop.ui.ConfigViewModel
import app.develop.ui.DetailViewModel
import app.develop.ui.DeveloperViewModel
import app.develop.ui.DevelopViewModel
import app.develop.ui.EnvConfigurationViewModel
import app.develop.ui.LocationViewModel
import app.develop.ui.MemberApiSettingViewModel
import app.develop.ui.ProfileViewModel
import app.develop.ui.RegionViewModel
import app.model.AgentInviteCode
import app.model.AppInfo
import app.paging.GetPageListContinuation
import app.prefs.AccountHolder
import app.prefs.AuthHolder
import app.prefs.BadgeHolder
import app.prefs.BridgeHolder
import app.prefs.ConfigLoader
import app.prefs.CursorHolder
import app.prefs.DetailUseCase
import app.prefs.DeviceHolder
import app.prefs.EngineHolder
import app.prefs.ErrorEmitter
import app.prefs.ItemSelector
import app.prefs.KeyHolder
import app.prefs.LayoutHolder
import app.prefs.LibraryIndex
import app.prefs.LogHolder
import app.prefs.LookupFacade
import app.prefs.MediaPlayerHolder
import app.prefs.MetricHolder
import app.prefs.ModeSelector
import app.prefs.NodeSource
import app.prefs.PipeHolder
import app.prefs.ProfileHolder
import app.prefs.ProfileRepository
import app.prefs.ProviderHolder
import app.prefs.QueueHolder
import app.prefs.SchemaHolder
import app.prefs.ScopeHolder
import app.prefs.SessionWriter
import app.prefs.StoreHolder
import app.prefs.StoreUpdater
import app.prefs.TagHolder
import app.prefs.TagItem
import app.prefs.ThemeHolder
import app.prefs.TimerHolder
import app.prefs.VideoQueryRetry
import app.prefs.VideoQueue
import app.prefs.ViewHolder
import app.prefs.WindowHolder
import app.elrefen.SmileTextReporter
import comicsearch.ComicDetailUseCase
import comicsearch.ComicListUseCase
import comicsearch.ComicSearchUseCase
import effects.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.announcement2.TextHolder

// The index selects which view model the returned definition builds.
val ViewModelFactory: (Int) -> (scope: Scope, params: ParametersHolder) -> Any = { index ->
    { scope, params ->
        when (index) {
            // Index 0 resolves eleven arguments, including StateHolder and StateStore, and
            // ViewModelModule registers it next to last.
            0 -> EnvConfigurationViewModel(
                scope.get<ProviderHolder>(),
                scope.get<ConfigLoader>(),
                scope.get<LookupFacade>(),
                scope.get<SessionWriter>(),
                scope.get<KeyHolder>(),
                scope.get<LogHolder>(),
                scope.get<TagHolder>(),
                scope.get<SettingsRepository>(),
                scope.get<StateHolder>(),
                scope.get<StateStore>(),
                scope.get<AppConfig>(),
            )
            // Index 1 is the only branch that resolves no AppConfig; its six arguments are all
            // advertisement, paging and action collaborators.
            1 -> AdvertisementBenchmarkViewModel(
                scope.get<StoreHolder>(),
                scope.get<ViewHolder>(),
                scope.get<SmileTextReporter>(),
                scope.get<AdvertisementRepository>(),
                scope.get<GetPageListContinuation>(),
                scope.get<ApplyAction>(),
            )
            // Index 2 backs the first definition registered in ViewModelModule, which casts it to
            // ChannelViewModel.
            2 -> ChannelViewModel(
                scope.get<StoreUpdater>(),
                scope.get<PipeHolder>(),
                scope.get<BridgeHolder>(),
                scope.get<AppConfig>(),
            )
            // Index 3 shares ItemSelector, ErrorEmitter and ModeSelector with indices 5 and 8, and
            // SessionWriter and LookupFacade with indices 0, 6 and 7.
            3 -> DevelopViewModel(
                scope.get<ItemSelector>(),
                scope.get<DetailUseCase>(),
                scope.get<SchemaHolder>(),
                scope.get<SessionWriter>(),
                scope.get<LookupFacade>(),
                scope.get<EngineHolder>(),
                scope.get<ErrorEmitter>(),
                scope.get<ModeSelector>(),
                scope.get<AppConfig>(),
            )
            // Index 4 takes AppInfo with seven holder types; indices 6 and 7 also resolve AppInfo.
            4 -> DetailViewModel(
                scope.get<CursorHolder>(),
                scope.get<DeviceHolder>(),
                scope.get<ScopeHolder>(),
                scope.get<LayoutHolder>(),
                scope.get<AccountHolder>(),
                scope.get<ProfileHolder>(),
                scope.get<WindowHolder>(),
                scope.get<AppInfo>(),
                scope.get<AppConfig>(),
            )
            // Index 5 is the only branch that resolves Prefs.
            5 -> RegionViewModel(
                scope.get<ItemSelector>(),
                scope.get<ModeSelector>(),
                scope.get<ErrorEmitter>(),
                scope.get<Prefs>(),
                scope.get<AppConfig>(),
            )
            // Index 6 combines the three comic use cases with TagItem and the MediaPlayerHolder
            // that indices 7 and 8 also use.
            6 -> MemberApiSettingViewModel(
                scope.get<ComicDetailUseCase>(),
                scope.get<ComicListUseCase>(),
                scope.get<TagItem>(),
                scope.get<ComicSearchUseCase>(),
                scope.get<MediaPlayerHolder>(),
                scope.get<LookupFacade>(),
                scope.get<SessionWriter>(),
                scope.get<AppInfo>(),
                scope.get<AppConfig>(),
            )
            // Index 7 resolves twenty arguments, the most of any branch. For AgentInviteCode it
            // passes the unwrapped value, read when the view model is built, rather than the
            // AgentInviteCode object itself.
            7 -> DeveloperViewModel(
                scope.get<ModeSelector>(),
                scope.get<StoreHolder>(),
                scope.get<WindowHolder>(),
                scope.get<LogHolder>(),
                scope.get<LookupFacade>(),
                scope.get<SessionWriter>(),
                scope.get<ConfigLoader>(),
                scope.get<TimerHolder>(),
                scope.get<QueueHolder>(),
                scope.get<BadgeHolder>(),
                scope.get<AuthHolder>(),
                scope.get<MetricHolder>(),
                scope.get<MediaPlayerHolder>(),
                scope.get<AppInfo>(),
                scope.get<AgentInviteCode>().value,
                scope.get<StateHolder>(),
                scope.get<NodeSource>(),
                scope.get<LibraryIndex>(),
                scope.get<TextHolder>(),
                scope.get<AppConfig>(),
            )
            // Index 8 is the only branch that resolves VideoQueryRetry.
            8 -> LocationViewModel(
                scope.get<VideoQueryRetry>(),
                scope.get<ItemSelector>(),
                scope.get<ModeSelector>(),
                scope.get<ErrorEmitter>(),
                scope.get<MediaPlayerHolder>(),
                scope.get<AppConfig>(),
            )
            // Index 9 needs only ProfileRepository and AppConfig. Any index other than 0 through
            // 9, such as the 10 that ViewModelModule passes or a negative number, falls to the
            // else branch and builds ConfigViewModel.
            9 -> ProfileViewModel(
                scope.get<ProfileRepository>(),
                scope.get<AppConfig>(),
            )
            else -> ConfigViewModel(
                scope.get<ThemeHolder>(),
                scope.get<VideoQueue>(),
                scope.get<AppConfig>(),
            )
        }
    }
}
