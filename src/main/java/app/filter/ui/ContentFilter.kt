package app.filter.ui

/** The payment type the filtered video list is narrowed to; All applies none. */
enum class ContentFilter { All, Free, VIP, Coins }
