package app.announcement2

class SaveVideoDurationsJob(
    private val uploader: PlayDurationUploader
) {
    /**
     * Logs the current duration map, then passes the same map to MapSettingWriter for the
     * datastore.
     */
    suspend fun run() {
        MainViewModel.logger.info("Saving video play durations: ${uploader.videoPlayDurations}")
        
        // Save to datastore
        val settings = uploader.settings
        uploader.videoPlayDurations.let { durations ->
            app.asn12.ActionRunner.run(app.settings2.DataStoreProvider.getDataStore2(settings.appContext), app.settings2.MapSettingWriter(durations))
        }
    }
}
