package app.cms2

import app.cms.channel.CmsRepository
import app.model.CodedException
import androidx.datastore.preferences.core.edit
import app.settings2.SettingsRepository
import app.settings2.dataStore

class PreviewClickRecorder(
    private val service: CmsApi
 ) {
    suspend fun recordPreviewClick(epochSecond: Long) {
        // The service must be a CmsRepository, or the cast throws; that, like any store error,
        // becomes CodedException.
        try {
            // Stores the click time in the data store; the call's result is not needed.
            (service as CmsRepository).cmsSource.appContext.dataStore.edit {
                it[SettingsRepository.previewClickDate] = epochSecond
            }
        } catch (err: Throwable) {
            throw CodedException("紀錄預告點擊時間失敗", err)
        }
    }
}
