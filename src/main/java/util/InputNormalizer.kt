package util

/** The text without its spaces, as a card number is sent. */
fun normalizeInput(text: String): String = text.filterNot { it.isWhitespace() }
