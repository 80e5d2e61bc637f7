package app.search.query

/** The lobby's configuration holder; the lobby keeps it without calling on it. */
class ConfigStore
