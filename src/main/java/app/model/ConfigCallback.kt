package app.model

/**
 * The server environment the app talks to. Its ordinal picks the proxy endpoint (first, second,
 * third) and is what the app-environment setting stores.
 */
enum class ConfigCallback(val tag: String) { Production("prod"), Qat("qat"), Stage("stage") }
