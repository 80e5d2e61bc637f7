package app.prefs

/** The shared media player's holder; the game lobby keeps it without calling on it. */
class MediaPlayerHolder {
    /** A summary of the player's set-up; the holder keeps no player yet, so it is empty. */
    fun summary(): String = ""
}
