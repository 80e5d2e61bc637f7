package search.ui

/**
 * The toast of a submitted keyword too short to page results (under two characters, as the result lists and
 * searchEvents draw the line). The wording is a guess: no text of the app's own tells it.
 */
internal const val KEYWORD_TOO_SHORT = "请输入至少两个字的关键字"
