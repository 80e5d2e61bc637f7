package domain

import app.model.AccessToken
import app.model.Profile

/**
 * The device's session with the backend, kept by TokenManager: it signs the device in and keeps
 * its token.
 */
interface ApiClient {
    /** A valid access token; forceNew signs the device in again instead of using the stored one. */
    suspend fun fetchToken(forceNew: Boolean): AccessToken

    /** The QR code that binds another device to this account. */
    suspend fun getAccessToken(): String

    /** Binds this device by a scanned QR code and returns the bound profile. */
    suspend fun fetchProfile(qrCode: String): Profile

    /** Stores name as the device id; the next call signs in with it. */
    suspend fun registerDevice(name: String)

    suspend fun signIn(account: String, pwd: String)

    /** Registers the account, then reloads the profile. */
    suspend fun signInAndSync(account: String, pwd: String)
}
