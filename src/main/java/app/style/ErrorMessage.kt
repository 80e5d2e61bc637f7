package app.style

/** The text an error shows: its own message, else its type. */
fun Throwable.errorMessage(): String = message ?: javaClass.simpleName
