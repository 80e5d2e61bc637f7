package app.data

/** The ad types as HotlineViewModelFactory names them, for the settings (app centre) view model. */
typealias Prefs = ads.Prefs
typealias AdLoader = app.ads.AdLoader

/** The view model's last, unread argument: the copy-party settings nobody wrote (app.ads.AdSettings). */
typealias AuthCoroutine = app.ads.AdSettings
