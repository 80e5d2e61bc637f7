package app.cms2

import app.cms.channel.CmsRepository
import app.model.CodedException
import app.settings2.DataStoreProvider
import app.settings2.DataWrapper
import app.asn12.f_2

class PreviewClickRecorder(
    private val service: CmsApi
 ) {
    suspend fun recordPreviewClick(epochSecond: Long) {
        // The service must be a CmsRepository, or the cast throws; that, like any store error,
        // becomes CodedException.
        try {
            // Stores the click time in the data store; the call's result is not needed.
            f_2.f(
                DataStoreProvider
                    .getDataStore2((service as CmsRepository).cmsSource.appConfig),
                DataWrapper(epochSecond, null)
            )
        } catch (err: Throwable) {
            throw CodedException("紀錄預告點擊時間失敗", err)
        }
    }
}
