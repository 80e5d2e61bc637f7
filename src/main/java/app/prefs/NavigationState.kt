package app.prefs

import app.announcement2.TokenManager
import domain.ApiClient

/**
 * Reloads the member's profile into the token manager's profile flow (the one NodeSource exposes).
 */
class NavigationState(val api: ApiClient) {

    /** Reads the profile anew; both callers pass true. */
    suspend fun refresh(force: Boolean) {
        (api as TokenManager).keepAlive()
    }

    /** The same reload under the name the long-video refresh (app/video/RefreshAction.kt) calls. */
    suspend fun update(force: Boolean) = refresh(force)

    /** The same reload under the name the launch (app/launch/SaveSettingSuspend.kt) calls. */
    suspend fun save(force: Boolean) = refresh(force)
}
