package app.model

/** How a tab's icon area is laid out; any other template scrolls horizontally. */
enum class IconTemplate { Centered3Columns, Centered4Columns, KeepLeft4Columns, KeepLeft5Columns, HorizontalScrollable }
