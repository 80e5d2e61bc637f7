package data

/**
 * Held by the launch view model; nothing in the launch calls on it.
 */
class SessionStore
