/*
 * Syncs the subscription source, then fetches remote config. A failed sync skips the fetch, and
 * any failure is only printed and logged.
 */
package app.channel

private suspend fun ChannelViewModel.GameInfoLoader() {
    try {
        subscriptionStore.source.sync()
        remoteConfig.fetchConfig()
    } catch (e: Throwable) {
        e.printStackTrace()
        logger.error("取得遊戲資訊失敗:${e.localizedMessage}")
    }
}
