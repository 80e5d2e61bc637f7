package model

/** A video's id as the short-video view model keys its per-video maps (the app's Token). */
typealias VideoId = app.model.Token
