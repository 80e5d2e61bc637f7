package app.develop.ui

import app.cms.channel.CmsRepository
import app.drawable.ChannelConfig
import app.flow.MappingFlow
import app.model.CodedException
import app.model.ConfigCallback
import app.settings2.DataStoreProvider
import app.settings2.KeyIntFlow
import app.util3.DataHolder
import kotlinx.coroutines.flow.firstOrNull

/**
 * Loads saved settings into the view model. A missing environment becomes Production, and each
 * flag becomes false when its flow yields nothing.
 */
suspend fun CmsConfigLoadCoroutine(viewModel: EnvConfigurationViewModel) {
    viewModel.environment.value =
        viewModel.environmentSettings.environment().firstOrNull() ?: ConfigCallback.Production

    // Any failure while building the version flow is rethrown as CodedException, including a
    // failed cast.
    val mappedFlow = try {
        val repo = viewModel.getCmsVersion.repository as CmsRepository
        val store = repo.appSettings.services.context
        val loggable = DataStoreProvider.getDataStore(store)
        val dataStore = loggable.delegate as DataHolder
        val versionFlow = KeyIntFlow(dataStore.data, "cms-version")
        MappingFlow(versionFlow)
    } catch (e: Throwable) {
        throw CodedException("查詢CMS版本失敗", e, false)
    }
    // Without a stored version the default repository's version, V7, is used
    val config = mappedFlow.firstOrNull() ?: try {
        viewModel.getDefaultCmsVersion.repository as CmsRepository
        ChannelConfig.V7
    } catch (e: Throwable) {
        throw CodedException("查詢CMS版本失敗", e, false)
    }
    viewModel.cmsVersion.value = config

    // Each flag falls back to false if the store emits nothing.
    val qatFlow = viewModel.settings.booleanFlow("force-bense-qat", false)
    viewModel.forceBenseQat.value = qatFlow.firstOrNull() ?: false
    val hotlineFlow = viewModel.settings.booleanFlow("mess_up_hotlines", false)
    viewModel.messUpHotlines.value = hotlineFlow.firstOrNull() ?: false
}
