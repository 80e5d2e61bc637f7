package app.prefs

import app.announcement2.ServiceHolder

/**
 * Clears the agent invite code for testing: the next start signs in with an empty one
 * (the developer menu's "清除代理邀請碼"; ScanContinuation is scan's state machine).
 */
class LibraryIndex(private val serviceHolder: ServiceHolder) {
    suspend fun scan() = serviceHolder.services.setBoolean("use_empty_invite_code_for_testing", true)
}
