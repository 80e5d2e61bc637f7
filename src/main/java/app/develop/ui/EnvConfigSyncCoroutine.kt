/*
 * Persists the developer settings held in the view model in a fixed order: the environment, the
 * CMS version, the QAT flag and the hotline flag. The keys are the ones CmsConfigLoadCoroutine
 * reads back. Success or the first failure is reported through onComplete exactly once, except on
 * cancellation.
 */
package app.develop.ui

import app.model.ConfigCallback
import app.settings2.SettingsRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Saves the environment, CMS version and flags. The first failure skips the remaining steps and is
 * passed to onComplete.
 */
suspend fun EnvConfigSyncCoroutine(viewModel: EnvConfigurationViewModel, onComplete: (Throwable?) -> Unit) {
    try {
        val environment = viewModel.environment.value
        // The environment is stored by ordinal, so reordering the ConfigCallback entries would
        // change what existing stored values mean.
        viewModel.settings.setIntegerByKey(SettingsRepository.appEnvironment.name, environment.ordinal)
        val version = viewModel.cmsVersion.value.version
        viewModel.settings.setIntegerByKey("cms-version", version)
        // The QAT flag keeps the switch value only outside Production and Stage; for example,
        // saving with Stage selected always stores false.
        if (ConfigCallback.Production != viewModel.environment.value && ConfigCallback.Stage != viewModel.environment.value) {
            viewModel.settings.setBoolean("force-bense-qat", viewModel.forceBenseQat.value)
        } else {
            viewModel.settings.setBoolean("force-bense-qat", false)
        }
        viewModel.settings.setBoolean("mess_up_hotlines", viewModel.messUpHotlines.value)
        onComplete(null)
    } catch (e: Throwable) {
        // Cancellation propagates without calling onComplete.
        if (e is CancellationException) throw e
        onComplete(e)
    }
}
