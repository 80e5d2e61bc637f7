package link

/** Where a link leads: a screen of the app, a producer, a game or an outside address. */
abstract class LinkTarget
