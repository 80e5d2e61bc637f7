/*
 * Click handler that reads the current time, launches DelayedFetchJob with that time in the view
 * model's scope, and then calls navigate with DismissEvent without waiting for the job.
 */
package app.channel

import androidx.lifecycle.viewModelScope
import effects.AppConfig
import app.event.DismissEvent
import kotlinx.coroutines.launch

class TimedDismissAction(
    private val viewModel: ChannelViewModel, private val eventSink: AppConfig
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        viewModel.viewModelScope.launch(block = DelayedFetchJob(viewModel, now))
        eventSink.navigate(DismissEvent)
    }
}
