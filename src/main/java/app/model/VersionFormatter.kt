package app.model

/**
 * A version string whose last dot-separated part is the build number, e.g. "3.2.1.45".
 */
@JvmInline
value class VersionFormatter(val value: String) {
    companion object {
        /** The part before the last dot: "3.2.1" for "3.2.1.45". */
        fun versionName(version: String): String = version.substringBeforeLast('.')

        /** The part after the last dot: "45" for "3.2.1.45". */
        fun buildNumber(version: String): String = version.substringAfterLast('.')

        /** A version as the developer screens show it: "3.2.1 (45)" for "3.2.1.45". */
        fun format(version: String): String =
            if ('.' in version) "${versionName(version)} (${buildNumber(version)})" else version
    }
}
