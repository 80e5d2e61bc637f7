package com.evtanex.nova

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.koin.core.context.stopKoin

/**
 * App as Robolectric runs it (robolectric.properties). A device runs the manifest's start-up provider, which
 * initialises WorkManager, before Application.onCreate; Robolectric runs no provider before it, so this does.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin() // a test that failed before its clean-up left its graph started: this one starts its own
        WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        super.onCreate()
        // ACRA ends the test VM on an uncaught exception (exit code 10); this prints what it was first
        val acra = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("uncaught in ${thread.name}: ${error.stackTraceToString()}")
            acra?.uncaughtException(thread, error)
        }
    }

    /** Robolectric ends each test here: an edit still under way finishes before the next test's looper starts empty. */
    override fun onTerminate() {
        testing.clearTheSettings(this)
        super.onTerminate()
    }
}
