package app.model

/** A failed check, carrying the error that made it fail. */
class UnlockFailure(val error: Throwable) : UnlockBase()
