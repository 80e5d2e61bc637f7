/*
 * Asks the region source for the region and discards both the result and any failure.
 */
package app.prefs

import theme.RegionSource

class RegionQuery(
    private val regionSource: RegionSource
) {
    /**
     * 查詢地區，旗標恆為 false，查詢失敗時錯誤會被忽略
     */
    suspend fun queryRegion() {
        val rethrow = false
        try {
            regionSource.fetchRegion()
        } catch (e: Throwable) {
            if (rethrow) {
                throw RuntimeException("查詢地區失敗\n(${e.localizedMessage})", e)
            }
        }
    }
}
