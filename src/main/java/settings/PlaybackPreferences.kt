package settings

import android.content.Context

/** The player's stored settings. */
class PlaybackPreferences(private val context: Context)
