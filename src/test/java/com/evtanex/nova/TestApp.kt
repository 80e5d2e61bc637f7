package com.evtanex.nova

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlin.coroutines.ContinuationInterceptor
import org.koin.core.context.stopKoin

/**
 * App as Robolectric runs it (robolectric.properties). A device runs the manifest's start-up provider, which
 * initialises WorkManager, before Application.onCreate; Robolectric runs no provider before it, so this does.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin() // a test that failed before its clean-up left its graph started: this one starts its own
        postComposesMainDispatchAgain()
        WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        super.onCreate()
        // ACRA ends the test VM on an uncaught exception (exit code 10); this prints what it was first
        val acra = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("uncaught in ${thread.name}: ${error.stackTraceToString()}")
            acra?.uncaughtException(thread, error)
        }
    }

    /**
     * Robolectric empties the main looper between tests. Compose's main dispatcher lives on for the whole run, and when
     * its dispatch was among the dropped messages it waits for it for good: nothing it is handed runs again, and the
     * global snapshot manager's changes are never applied (a compose rule then never gets idle). This posts it again.
     */
    private fun postComposesMainDispatchAgain() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val dispatch = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)!!) {
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as android.os.Handler).post(dispatch as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
        }
    }

    /** Robolectric ends each test here: an edit still under way finishes before the next test's looper starts empty. */
    override fun onTerminate() {
        testing.clearTheSettings(this)
        super.onTerminate()
    }
}
