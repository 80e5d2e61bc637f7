/*
 * Purchases a product through the video repository after a one-second delay, converting API errors
 * into WrappedApiException.
 */
package app.prefs

import app.model.ApiException
import b7.WrappedApiException
import domain.VideoDataSource
import app.announcement2.VideoRepository as VideoRepository2
import kotlinx.coroutines.delay

class UrlResolver(private val repository: VideoDataSource) {
    @Throws(WrappedApiException::class)
    suspend fun resolveUrl(productId: String) {
        try {
            delay(1000L)
            val repo = repository as VideoRepository2
            repo.purchaseProduct(productId)
        } catch (e: Throwable) {
            // Only ApiException is wrapped; cast failures, cancellation and other errors are
            // rethrown unchanged.
            if (e is ApiException) {
                throw WrappedApiException(e)
            }
            throw e
        }
    }
}
