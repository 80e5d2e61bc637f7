package app.filter.ui

/** The sort of the filtered video list; the query sends complex, on_shelf_at and hot in this order. */
enum class Category { Mixed, Newest, Hottest }
