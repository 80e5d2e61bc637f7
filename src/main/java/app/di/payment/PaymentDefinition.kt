/*
 * Builds one of eleven objects for Koin, chosen by the integer kind fixed when the instance is
 * made. The companion holds one shared instance per kind, and PaymentModule casts each one to a
 * typed Definition and registers it. On invoke, every constructor argument is resolved from the
 * scope, so those types must already be registered when the object is requested. Only kind 2 also
 * reads the caller's parameters. Any kind other than 0 to 9 reaches the else branch.
 */
package app.di.payment

import app.actions.ActionHandler
import app.novel.NovelRepository
import app.auth.AuthCoroutine
import navigation.ApiClient as NavApiClient
import app.channel.ChannelViewModel
import app.channel.CmsViewModel
import app.cms.channel.CmsRepository
import app.cms2.ChannelUpdater
import app.cms2.CmsApi
import app.cms2.CmsQuery
import app.cms2.CmsUpdater
import app.cms2.PreviewClickRecorder
import app.cms2.StateHolderD
import app.cms2.StateHolderE
import app.cms2.StateHolderF
import app.cms2.StateHolderI
import app.data.DownloadRepository
import app.comic.ComicRepository
import app.prefs.CoverKeyProvider
import app.prefs.OptionHolder
import app.prefs.SourceHolder2
import app.prefs.ThemeHolder
import app.prefs.VideoQueryRetry
import app.prefs.VideoQueue
import app.remote.AccountService as NovaRemoteDataSource
import app.search.query.ConfigFetcher
import game.GameRepository
import app.settings2.SettingsRepository
import app.announcement2.ServiceHolder
import com.evtanex.nova.core.ui.model.Query
import domain.ApiClient
import domain.ConfigProvider
import domain.VideoDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda arity 2 matches Function2, so the instance can be passed where Koin expects a Definition
 * taking a Scope and parameters.
 */
class PaymentDefinition(private val kind: Int) :
    Lambda<Any?>(2),
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * The return type is Any, so the registering side's cast sets which type Koin binds the result
     * to.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Kind 0 resolves nine dependencies, and each scope.get fails if its type has no
        // registration in the scope.
        0 -> CmsRepository(
            appConfig = scope.get<NovaRemoteDataSource>(),
            channelApi = scope.get<ApiClient>(),
            converter = scope.get<ConfigProvider>(),
            videoService = scope.get<VideoDataSource>(),
            comicService = scope.get<ComicRepository>(),
            novelService = scope.get<NovelRepository>(),
            appSettings = scope.get<ServiceHolder>(),
            navSaver = scope.get<NavApiClient>(),
            cmsSource = scope.get<SettingsRepository>(),
        )
        // Kind 1 needs a CmsRepository, so building it also builds whatever definition the scope
        // has for that type.
        1 -> ChannelViewModel(
            cmsRepository = scope.get<CmsRepository>(),
            paymentRepository = scope.get<OptionHolder>(),
            streamingRepository = scope.get<StateHolderE>(),
            savedSourceRepository = scope.get<ChannelUpdater>(),
            thumbnailRepository = scope.get<CmsUpdater>(),
            cameraRepository = scope.get<SourceHolder2>(),
            qrScannerRepository = scope.get<VideoQueue>(),
            wifiHotspotRepository = scope.get<CoverKeyProvider>(),
            copyPartyRepository = scope.get<AuthCoroutine>(),
            paymentService = scope.get<PreviewClickRecorder>(),
            mkSaSchedule = scope.get<StateHolderI>(),
            mkSettings = scope.get<GameRepository>(),
            searchApi = scope.get<ConfigFetcher>(),
        )
        // Kind 2 takes its Query from the first injection parameter, so the caller must pass one
        // when requesting it.
        2 -> CmsViewModel(
            query = params.component1<Query>(),
            repository = scope.get<VideoQueryRetry>(),
            themeHolder = scope.get<ThemeHolder>(),
            settings = scope.get<DownloadRepository>(),
            coverKeyProvider = scope.get<CoverKeyProvider>(),
            session = scope.get<ActionHandler>(),
        )
        // Kinds 3 to 9 and the else branch each build their object from the CmsApi in scope.
        3 -> CmsQuery(
            service = scope.get<CmsApi>(),
        )
        4 -> CmsUpdater(
            service = scope.get<CmsApi>(),
        )
        5 -> ChannelUpdater(
            service = scope.get<CmsApi>(),
        )
        6 -> StateHolderE(
            scope.get<CmsApi>(),
        )
        7 -> StateHolderD(
            scope.get<CmsApi>(),
        )
        8 -> StateHolderF(
            scope.get<CmsApi>(),
        )
        9 -> StateHolderI(
            scope.get<CmsApi>(),
        )
        else -> PreviewClickRecorder(
            service = scope.get<CmsApi>(),
        )
    }

    /**
     * For example, paymentConfigDefinition has kind 10, matches no numbered branch and builds a
     * PreviewClickRecorder.
     */
    companion object {
        val paymentServiceDefinition = PaymentDefinition(0)
        val paymentViewModelDefinition = PaymentDefinition(1)
        val checkoutViewModelDefinition = PaymentDefinition(2)
        val paymentRouterDefinition = PaymentDefinition(3)
        val paymentSessionDefinition = PaymentDefinition(4)
        val paymentPriceDefinition = PaymentDefinition(5)
        val paymentMethodDefinition = PaymentDefinition(6)
        val paymentRecordDefinition = PaymentDefinition(7)
        val paymentStatusDefinition = PaymentDefinition(8)
        val paymentHistoryDefinition = PaymentDefinition(9)
        val paymentConfigDefinition = PaymentDefinition(10)
    }
}
