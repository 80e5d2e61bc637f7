package app.comic.settings

import app.settings2.SettingsRepository

/** The reader's preferences, kept by the app's settings store. */
class ReaderPreferences(val settings: SettingsRepository)
