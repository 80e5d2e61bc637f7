package app.routing

/** The app's navigator as the novel detail's tag row takes it. */
typealias Router = effects.AppConfig
