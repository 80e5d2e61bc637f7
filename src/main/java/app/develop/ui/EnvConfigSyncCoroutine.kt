package app.develop.ui

import app.announcement2.RouteRepository
import app.announcement2.TokenManager
import app.asn12.ActionRunner
import app.model.ConfigCallback
import app.settings2.ClearLambda
import app.settings2.DataStoreProvider
import app.settings2.ResetLambda
import app.settings2.SetEnvironmentLambda
import app.settings2.SetIntegerByKeyLambda

/**
 * Saves the environment, CMS version and flags, preloads remote config, then clears routes and
 * resets settings. The first failure skips the remaining steps and is passed to onComplete.
 */
suspend fun EnvConfigSyncCoroutine(viewModel: EnvConfigurationViewModel, onComplete: (Throwable?) -> Unit) {
    try {
        val environment = viewModel.environment.value
        ActionRunner.edit(
            DataStoreProvider.getDataStore(viewModel.setEnvironment.repository.services.context),
            SetEnvironmentLambda(environment, null)
        )
        // Uses the same "cms-version" key that CmsConfigLoadCoroutine reads.
        val version = viewModel.cmsVersion.value.version
        ActionRunner.edit(
            DataStoreProvider.getDataStore(viewModel.setCmsVersion.repository.services.context),
            SetIntegerByKeyLambda("cms-version", version, null)
        )
        // force-bense-qat keeps the user's choice only outside Production and Stage. Those two
        // environments always store false.
        if (ConfigCallback.Production != viewModel.environment.value && ConfigCallback.Stage != viewModel.environment.value) {
            viewModel.booleanSettings.store("force-bense-qat", viewModel.forceBenseQat.value)
        } else {
            viewModel.booleanSettings.store("force-bense-qat", false)
        }
        viewModel.booleanSettings.store("mess_up_hotlines", viewModel.messUpHotlines.value)
        val tokenManager = viewModel.cacheRepository.repository as TokenManager
        tokenManager.remoteConfig.preload(null)
        val repository = viewModel.resetRoutes.repository as RouteRepository
        ActionRunner.edit(DataStoreProvider.getDataStore(repository.context.context), ClearLambda(2, null))
        ActionRunner.edit(
            DataStoreProvider.getDataStore(viewModel.resetSettings.repository.storage.context),
            ResetLambda(2, null)
        )
        onComplete(null)
    } catch (e: Throwable) {
        onComplete(e)
    }
}
