/*
 * Reads the stored developer settings once and copies them into the view model's state: the
 * environment, the CMS version and two boolean flags. Each value is the first emission of its
 * flow, with a default when nothing is emitted. The keys match those written by
 * EnvConfigSyncCoroutine, so a save followed by a load round-trips the values.
 */
package app.develop.ui

import androidx.datastore.preferences.core.intPreferencesKey
import app.drawable.ChannelConfig
import app.model.CodedException
import app.model.ConfigCallback
import app.settings2.dataStore
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

suspend fun CmsConfigLoadCoroutine(viewModel: EnvConfigurationViewModel) {
    viewModel.environment.value =
        viewModel.settings.environmentFlow.firstOrNull() ?: ConfigCallback.Production

    // Any failure while building the version flow is rethrown as CodedException.
    val mappedFlow = try {
        // The stored int is matched against each ChannelConfig entry's version; a missing key maps
        // to null, which leads to the V7 fallback below.
        viewModel.settings.appContext.dataStore.data.map { preferences ->
            preferences[intPreferencesKey("cms-version")]?.let { version -> ChannelConfig.entries.first { it.version == version } }
        }
    } catch (e: Throwable) {
        throw CodedException("查詢CMS版本失敗", e, false)
    }
    // Without a stored version the default repository's version, V7, is used
    val config = mappedFlow.firstOrNull() ?: ChannelConfig.V7
    viewModel.cmsVersion.value = config

    // Both flags default to false twice, once inside booleanFlow and again if the flow ends
    // without emitting.
    val qatFlow = viewModel.settings.booleanFlow("force-bense-qat", false)
    viewModel.forceBenseQat.value = qatFlow.firstOrNull() ?: false
    val hotlineFlow = viewModel.settings.booleanFlow("mess_up_hotlines", false)
    viewModel.messUpHotlines.value = hotlineFlow.firstOrNull() ?: false
}
