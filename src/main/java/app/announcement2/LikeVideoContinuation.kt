package app.announcement2

/** The default network's state as NetworkStateCallback reports it into its producer scope. */
enum class LikeVideoContinuation { Available, Losing, Lost, Unavailable }
