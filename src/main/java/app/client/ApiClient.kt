package app.client

import app.settings2.SettingsRepository

/** The search histories' access to the settings store. */
class ApiClient(@JvmField val settingsRepository: SettingsRepository)
