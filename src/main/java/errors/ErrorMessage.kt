package errors

/** The text an error dialog shows for [error]. */
fun errorMessage(error: Throwable): String = error.localizedMessage ?: error.toString()
