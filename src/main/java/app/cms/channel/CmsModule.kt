package app.cms.channel

import app.actions.ActionHandler
import app.channel.ChannelViewModel
import app.channel.CmsViewModel
import app.cms2.ChannelUpdater
import app.cms2.CmsApi
import app.cms2.CmsUpdater
import app.cms2.PreviewClickRecorder
import app.cms2.StateHolderD
import app.cms2.StateHolderE
import app.cms2.StateHolderI
import app.prefs.CoverKeyProvider
import app.prefs.OptionHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The CMS channels as app/di/payment/PaymentDefinition.kt builds them (its kind in brackets): CmsRepository is
 * the CmsApi, the updaters and holders work on it, ChannelViewModel is the channel screen's view model and
 * CmsViewModel loads the videos, comics or novels of the Query it is given.
 */
val cmsModule = module {
    single { CmsRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind CmsApi::class // [0]
    single { navigation.ApiClient() }
    factory { CmsUpdater(get()) } // [4]
    factory { ChannelUpdater(get()) } // [5]
    factory { StateHolderE(get()) } // [6]
    factory { StateHolderI(get()) } // [9]
    factory { PreviewClickRecorder(get()) } // [10]
    factory { OptionHolder(get()) }
    factory { CoverKeyProvider(get()) }
    // [1]; its camera and copy-party arguments (SourceHolder2, AuthCoroutine: nobody wrote them) go unused
    viewModel {
        ChannelViewModel(get(), get(), get(), get(), get(), Unit, get(), get(), Unit, get(), get(), get(), get())
    }
    factory { ActionHandler(get()) }
    viewModel { params -> CmsViewModel(params.get(), get(), get(), get(), get(), get()) } // [2]
    factory { StateHolderD(get()) } // [7], which DeveloperViewModel (app/di8/WebModule.kt) takes
}
