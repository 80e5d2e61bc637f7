package usecase

import app.prefs.UrlResolver

/** Buys a video (POST member_video/buy_video); the server's refusal comes back as the error. */
class PurchaseVideoUseCase(private val urlResolver: UrlResolver) {
    suspend operator fun invoke(videoId: String) = urlResolver.resolveUrl(videoId)
}
