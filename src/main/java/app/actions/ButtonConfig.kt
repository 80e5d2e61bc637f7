package app.actions

/** A button's configuration as PrefTransformFlow mode 6 reads it: its [target], when it has one. */
data class ButtonConfig(val target: String?)

/** The target of a configured button, which PrefTransformFlow mode 6 emits. */
data class ButtonTarget(val target: String)
