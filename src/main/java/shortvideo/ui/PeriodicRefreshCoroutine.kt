/*
 * Suspends while collecting refresh events through limitRate with argument 1000 into a view-model
 * collector.
 */
package shortvideo.ui

import events.ViewModelCollector
import flowutils.limitRate

suspend fun VideoViewModel.periodicRefresh() {
    limitRate(refreshEvents, 1000L).collect(ViewModelCollector(this, 8))
}
