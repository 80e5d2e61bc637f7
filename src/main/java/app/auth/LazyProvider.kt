/*
 * Creates a new value from the owner's settings on each invoke: kind 0 wraps the bucket's siteName
 * in BucketSiteName, and any other kind wraps settings.version in VersionFormatter.
 */
package app.auth

import app.model.BucketSiteName
import app.model.VersionFormatter
import kotlin.jvm.internal.Lambda

class LazyProvider(
    val owner: SiteSettingsHolder,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val siteName = owner.settings.bucket.siteName
                BucketSiteName(siteName)
            }
            else -> {
                val version = owner.settings.version
                VersionFormatter(version)
            }
        }
    }
}
