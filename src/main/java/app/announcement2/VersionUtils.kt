/*
 * Holds the package logger and turns a ComparableVersion into an integer version code.
 */
package app.announcement2

import com.evtanex.nova.core.logging.NovaLogger
import org.apache.maven.artifact.versioning.ComparableVersion

object VersionUtils {
    private val log by NovaLogger()

    fun getLogger() = log

    val trustedHosts = listOf(
        "oss-accelerate.aliyuncs.com",
        "obs.ap-southeast-1.myhuaweicloud.com"
    )

    // Version code = major * 100 + minor (minor taken from at most its first 3 characters, '-' removed)
    fun parseVersionCode(version: ComparableVersion): Int {
        // A non-numeric major part is wrapped in a RuntimeException that names the canonical
        // string.
        val major = try {
            version.canonical.split(".").first().toInt()
        } catch (cause: Throwable) {
            throw RuntimeException("Failed to parse version.x(): ${version.canonical}", cause)
        }
        val parts = version.canonical.split(".")
        // For example, canonical "3.4.1" gives 3 * 100 + 4 = 304; a non-numeric minor throws from
        // toInt unwrapped.
        val minor = if (parts.size > 1) parts[1].take(3).trim().replace("-", "").toInt() else 0
        return major * 100 + minor
    }
}
