package app.develop.ui

/** The video-cover benchmark screen's view model, which it asks for as [BaseViewModel]; the screen reads nothing of it. */
class VideoCoverBenchmarkViewModel : BaseViewModel()
