package app.ads

/** The ad loader the discover view model is handed; the discover panes call none of its members. */
class AdLoader
