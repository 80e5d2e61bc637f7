/*
 * Runs as a WorkManager coroutine job. It asks the injected RouteService to resolve a route, using
 * the refresh policy read from AppInfo. It then maps the outcome to a WorkManager result, which
 * tells WorkManager whether to finish or to schedule the job again.
 */
package com.evtanex.nova.data.hotline.worker

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import diagnostics.StopReasonInfo
import domain.RouteService
import logging.RetryLogger
import app.model.AppInfo
import app.model.ErrorResult
import app.model.OkResult
import org.koin.java.KoinJavaComponent

class PeriodicRetry(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Koin's inject is lazy, so this is resolved the first time doWork touches it, and the module
     * must be registered before the worker runs.
     */
    private val hotlineService: RouteService by KoinJavaComponent.inject(RouteService::class.java)

    private val settingsRepository: AppInfo by KoinJavaComponent.inject(AppInfo::class.java)

    /**
     * Only an OkResult counts as success. An ErrorResult and any thrown exception both return
     * retry, so WorkManager runs the job again after its backoff.
     */
    override suspend fun doWork(): Result {
        return runCatching {
            RetryLogger.logger.info("worker refreshBestHotline...")
            hotlineService.resolveRoute(settingsRepository.refreshHotlinePolicy)
        }.fold(
            onSuccess = {
                when (it) {
                    is OkResult -> Result.success()
                    is ErrorResult -> Result.retry()
                }
            },
            onFailure = {
                // The stop reason is only available from API 31 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    RetryLogger.logger.info(StopReasonInfo(stopReason, 4).toString())
                }
                Result.retry()
            },
        )
    }
}
