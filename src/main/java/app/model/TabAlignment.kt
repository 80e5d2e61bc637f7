package app.model

/** Where a channel's tab row sits across the screen. */
enum class TabAlignment { START, CENTER, END }
