package app.ads

/**
 * The last thing the settings view model is handed (Koin's AuthCoroutine in HotlineViewModelFactory, the copy-party
 * settings nobody wrote); the view model keeps it and calls none of its members.
 */
class AdSettings
