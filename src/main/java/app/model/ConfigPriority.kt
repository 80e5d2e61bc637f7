package app.model

/**
 * How an available update is offered: Optional may be dismissed or ignored, Force can't be dismissed.
 */
enum class ConfigPriority { Optional, Force }
