package app.develop.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the ad benchmark's progress: the text the screen shows while the benchmark runs. */
class ProgressNotifier(private val text: MutableStateFlow<Any?>) {
    fun show(message: String) {
        text.value = message
    }
}
