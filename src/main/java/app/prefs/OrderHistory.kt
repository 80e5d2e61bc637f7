package app.prefs

/** Built without arguments (app/di2/FactoryFunction.kt, kind 10); the actor list's view model takes one. */
class OrderHistory
