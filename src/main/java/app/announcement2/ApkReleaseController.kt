package app.announcement2

/**
 * The state of an APK download in progress; ApkUpdateManager.downloadStatus is null when none runs.
 */
class ApkReleaseController
