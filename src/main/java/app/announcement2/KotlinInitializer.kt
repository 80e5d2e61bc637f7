package app.announcement2

/**
 * Built once the account service, API client, settings and AppInfo resolve; it takes none of them.
 */
class KotlinInitializer
