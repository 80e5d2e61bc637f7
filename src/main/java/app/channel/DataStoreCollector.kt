/*
 * Keeps the view model's last-refreshed timestamp at the largest value read from the settings data
 * store, so a stored value never moves it backwards.
 */
package app.channel

import app.model.CodedException
import app.settings2.getDataStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

private suspend fun ChannelViewModel.DataStoreCollector() {
    val timestamps = try {
        sourceStore.cmsSource.appConfig.context.getDataStore().data
                .map { it.latestRecommendTimestampMillis }
    } catch (e: Throwable) {
        throw CodedException("紀錄預告點擊時間失敗", e)
    }
    timestamps.collect {
        // maxOf keeps the value from falling: a current 500 and a stored 300 leave 500.
        mutableLastRefreshedTimestampMillis.update { last ->
            maxOf(last, it)
        }
    }
}
