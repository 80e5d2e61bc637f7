package model

/** A member-API line of the developer settings: a hotline. */
typealias Routes = app.model.Hotline
