/*
 * Suspends until the view model's consolidateData finishes with a ContextTask built from
 * appContext and force, and only then invokes onDone.
 */
package novel.ui

import android.content.Context
import app.video.NavCallback
import tasks.ContextTask

class ClearCacheJob(private val viewModel: NovelViewModel2, private val onDone: NavCallback, private val force: Boolean, private val appContext: Context) {
    suspend fun run() {
        viewModel.consolidateData(ContextTask(1, appContext, force))
        onDone()
    }
}
