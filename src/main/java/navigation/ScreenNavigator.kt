package navigation

/** The app's navigator as the novel detail takes it (its tag row opens the tag's novel list through it). */
typealias ScreenNavigator = effects.AppConfig
