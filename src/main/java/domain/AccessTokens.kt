package domain

import app.model.AccessToken

/** The device's access token, from the store or from a new device sign-in, as TokenManager keeps it. */
suspend fun ApiClient.fetchAccessToken(): AccessToken = fetchToken(false)
