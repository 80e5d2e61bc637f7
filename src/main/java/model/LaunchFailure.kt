package model

/**
 * A launch step that failed, with what it threw.
 */
class LaunchFailure(val cause: Throwable)
