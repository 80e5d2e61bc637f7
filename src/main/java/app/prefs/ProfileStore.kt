package app.prefs

/**
 * The profile source handed to UserVideosViewModel, which only holds it.
 */
class ProfileStore
