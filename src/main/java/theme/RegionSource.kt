package theme

import app.model.Pagination
import app.remote.AccountService
import domain.ApiClient
import domain.fetchAccessToken
import app.paging2.ActorRecord

/**
 * The regions the video filters offer, read from the server with the device's token.
 */
class RegionSource(
    private val accounts: AccountService,
    private val tokens: ApiClient,
) {
    suspend fun fetchRegion(): Pagination<ActorRecord> =
        accounts.getRegionList(tokens.fetchAccessToken(), 1, 100)
}
