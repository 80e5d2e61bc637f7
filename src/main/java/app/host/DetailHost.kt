package app.host

/** A detail holder with the [source] its item bindings read (MultiActionTask kind 7). */
class DetailHost(val source: Any?)
