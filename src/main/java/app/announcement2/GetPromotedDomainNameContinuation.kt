package app.announcement2

import android.content.Context
import app.model.AppInfo

/**
 * Pairs the application Context with AppInfo.
 */
class GetPromotedDomainNameContinuation(
    val context: Context,
    val appInfo: AppInfo,
)
