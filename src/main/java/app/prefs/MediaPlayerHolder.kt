package app.prefs

/** The shared media player's holder; the game lobby keeps it without calling on it. */
class MediaPlayerHolder
