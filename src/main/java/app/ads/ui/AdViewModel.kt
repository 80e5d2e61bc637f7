package app.ads.ui

/** The ad banners per placement, under the name the filter screen resolves it by. */
typealias AdViewModel = app.convert.ConvertViewModel
