/*
 * Turns developer mode off by editing the app's preferences DataStore with SetFalseLambda, and
 * logs any failure through the view model's logger instead of throwing.
 */
package app.auth

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings2.SetFalseLambda
import app.settings2.dataStore

internal suspend fun disableDevMode(viewModel: TapCounterViewModel) {
    try {
        viewModel.source.serviceHolder.context.dataStore.edit(SetFalseLambda(null) as suspend (MutablePreferences) -> Unit)
    } catch (th: Throwable) {
        th.printStackTrace()
        viewModel.logger.error("解除開發者模式失敗(${th.localizedMessage})")
    }
}
