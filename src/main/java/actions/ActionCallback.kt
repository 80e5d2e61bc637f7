package actions

/** The novel detail's way into the reader: novel id, chapter id, replace the detail, recover the last read position. */
typealias ActionCallback = (String, String, Boolean, Boolean) -> Unit
