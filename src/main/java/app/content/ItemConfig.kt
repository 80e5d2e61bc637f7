package app.content

/** The ad benchmark's result rows, under the package the filter's list renderer names. */
typealias ItemConfig = app.model.ItemConfig
