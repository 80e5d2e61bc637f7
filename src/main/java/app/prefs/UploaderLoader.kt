package app.prefs

import app.announcement2.UploaderFetcher
import app.model.Uploader2

/** One uploader's profile (the uploader page's header), looked up among those the fetcher lists. */
class UploaderLoader(private val fetcher: UploaderFetcher) {
    suspend fun load(uploaderId: String): Uploader2? = fetcher.fetchUploaders().firstOrNull { it.id == uploaderId }
}
