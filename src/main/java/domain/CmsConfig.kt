package domain

import app.model.AccessToken

/** The token the CMS requests are sent with: the device's valid access token. */
suspend fun ApiClient.fetchCmsConfig(): AccessToken = fetchToken(false)
