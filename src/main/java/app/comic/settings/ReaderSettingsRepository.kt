package app.comic.settings

import app.settings2.SettingsRepository

/** The reader's settings, kept by the app's settings store. */
class ReaderSettingsRepository(val settings: SettingsRepository)
