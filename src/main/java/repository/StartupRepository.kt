package repository

/**
 * Held by the launch view model; nothing in the launch calls on it.
 */
class StartupRepository
