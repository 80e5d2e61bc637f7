package app.comic.settings

import app.settings2.SettingsRepository

/** The reader's preferences, kept by the app's settings store. */
class ReaderPreferences(val settings: SettingsRepository) {
    /** Records whether the reader's operation tip has been read. */
    suspend fun update(read: Boolean) = settings.setBoolean(SettingsRepository.comicHaveReadOperationTips.name, read)
}
