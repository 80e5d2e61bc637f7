package app.auth

/**
 * The app's build configuration, as Android's generated BuildConfig holds it (this build makes none): ACRA
 * (AcraInitializer) reads its static fields into a crash report's BUILD_CONFIG.
 */
object BuildInfo {
    @JvmField val DEBUG = false
    @JvmField val APPLICATION_ID = "com.evtanex.nova"
    @JvmField val BUILD_TYPE = "release"
    /** The app's version, as AppInfo.version gives it by default. */
    @JvmField val VERSION_NAME = "8.63"
}
