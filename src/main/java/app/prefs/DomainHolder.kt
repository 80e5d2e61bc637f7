package app.prefs

import app.announcement2.UploaderFetcher
import app.model.Uploader2

/** The uploaders of the test uploader list, as UploaderFetcher loads them. */
class DomainHolder(private val fetcher: UploaderFetcher) {
    suspend fun load(): List<Uploader2> = fetcher.fetchUploaders().toList()
}
