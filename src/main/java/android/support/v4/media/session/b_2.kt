package android.support.v4.media.session

import app.model.AccessToken
import domain.ApiClient

object b_2 {
    /** The device's valid access token, signing in or refreshing first when needed. */
    suspend fun o(client: ApiClient): AccessToken = client.fetchToken(false)
}
