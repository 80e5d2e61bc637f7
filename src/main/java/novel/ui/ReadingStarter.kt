/*
 * Starts reading: sets started to true, calls w on b_2 with the context and density, then launches
 * ReadingStarterSteps.run in the given scope and returns its Job.
 */
package novel.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReadingStarter(
    private val context: Context,
    private val density: Float,
    private val scope: CoroutineScope,
    private val started: MutableState<Boolean?>,
    private val starter: NovelViewModel2,
    private val onDone: () -> Unit,
    private val keepOpen: Boolean
) {
    operator fun invoke(): Job {
        // Set synchronously before the launch, so it stays true even if the launched work has not
        // started or is cancelled.
        started.value = true
        android.support.v4.media.session.b_2.w(context, density)
        val done = onDone
        val controller = starter
        val keep = keepOpen
        val ctx = context
        return scope.launch {
            ReadingStarterSteps.run(controller, done, keep, ctx)
        }
    }
}
