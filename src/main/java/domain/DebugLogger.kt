package domain

/** The app's error reporter, one for the app (ModuleBundle's single), that the ad repository reports its failures to. */
class DebugLogger
