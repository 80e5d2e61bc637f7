package app.launch

/** The launch files call the launch view model by this name too. */
typealias MainViewModel = LaunchViewModel
