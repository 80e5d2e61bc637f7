package app.channel

import androidx.lifecycle.viewModelScope
import app.event.DismissEvent
import effects.AppConfig
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Launches the job stamped with the current time in the view model's scope,
// then dispatches a dismiss event.
class ViewModelLaunchLambda(
    val viewModel: ChannelViewModel,
    val eventSink: AppConfig,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Taken before launching, so the job gets the call time rather than when its coroutine
        // starts.
        val t1 = System.currentTimeMillis()
        viewModel.viewModelScope.launch(block = DelayedFetchJob(viewModel, t1))
        // Dispatched without waiting for the launched job.
        eventSink.navigate(DismissEvent)
        return
    }
}
