package app.actions

import app.settings2.SettingsRepository

/**
 * Whether the short-video player's operation tips were read, as ApplyAction stores the novel
 * reader's. The device-id test resets it to false, so the tips show again (fetch is the name its
 * view model calls it by).
 */
class ShortTipsReadSetting(private val settings: SettingsRepository) {
    suspend fun fetch(read: Boolean) = settings.setBoolean("short_have_read_operation_tips", read)
}

/** The same flag for the comic reader's operation tips. */
class ComicTipsReadSetting(private val settings: SettingsRepository) {
    suspend fun fetch(read: Boolean) = settings.setBoolean("comic_have_read_operation_tips", read)
}
