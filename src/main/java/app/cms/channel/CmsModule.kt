package app.cms.channel

import app.cms2.ChannelUpdater
import app.cms2.CmsApi
import app.cms2.CmsUpdater
import org.koin.dsl.module

/**
 * The CMS channels: CmsRepository is the CmsApi (kind 0 of app/di/payment/PaymentDefinition.kt) and the
 * channel updaters work on it (kinds 4 and 5).
 */
val cmsModule = module {
    single<CmsApi> { CmsRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { navigation.ApiClient() }
    factory { CmsUpdater(get()) }
    factory { ChannelUpdater(get()) }
}
