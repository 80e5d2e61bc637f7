/*
 * Runs the CMS check. An unforced call reloads data only when more than 30 minutes have passed
 * since lastUpdateTime. A forced call always updates CMS, runs the safe runner and queries the
 * region. Either call sets a loading key before its work and stamps lastUpdateTime once the steps
 * return.
 */
package app.launch

import app.loading.LoadingStateFactory
import app.ui.component.RefreshKind
import app.ui.component.ViewModelKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.minutes

/** The CMS check, on resume ([forceCheck] false) or on the user's refresh ([forceCheck] true). */
internal suspend fun LaunchViewModel.checkCmsUpdate(forceCheck: Boolean) = GetTopicsContinuation(this, forceCheck).invoke()

/**
 * 檢查並更新CMS
 */
@Suppress("MagicNumber")
private class GetTopicsContinuation(
    private val owner: LaunchViewModel,
    private val forceCheck: Boolean,
) {
    suspend fun invoke() {
        try {
            when (forceCheck) {
                // 如果不是手動重新整理，則進行時間檢查
                false -> {
                    val targetTimestamp = System.currentTimeMillis()
                    // For example, with lastUpdateTime 1,000,000 and now 2,900,000, the gap is
                    // 1,900,000 ms. That exceeds 1,800,000, so data reloads.
                    val timeDifference = targetTimestamp - owner.lastUpdateTime
                    owner.logger()
                        .debug(
                            "檢查CMS更新狀態...\n" +
                                    "目前時間:$targetTimestamp\n" +
                                    "最後更新:${owner.lastUpdateTime}\n" +
                                    "相隔時間:$timeDifference"
                        )
                    // 與前次更新超過30分鐘重新檢查CMS
                    when (timeDifference > 30.minutes.inWholeMilliseconds) {
                        true -> {
                            owner.loadingKey = LoadingStateFactory.create()
                            owner.reloadData()
                            // The time is stamped only after reloadData returns, so a throw keeps
                            // the old time and the next check retries.
                            owner.lastUpdateTime = System.currentTimeMillis()
                        }

                        false -> {
                            owner.logger().debug("略過檢查CMS更新，相隔時間過近")
                        }
                    }
                }

                // 如果手動重新整理，則不進行時間類的檢查
                true -> {
                    owner.loadingKey = ViewModelKey(RefreshKind.SwipeRefresh, 0)
                    delay(1000L)
                    withContext(context = Dispatchers.IO) {
                        // CmsUpdate catches its own errors, so a failed query still runs the later
                        // steps and stamps the time.
                        CmsUpdate(owner).invoke()
                    }
                    owner.safeRunner.run()
                    owner.regionQuery.queryRegion()
                    owner.lastUpdateTime = System.currentTimeMillis()
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown rather than logged as a CMS failure; the finally block
            // still clears the key.
            if (throwable is CancellationException) throw throwable
            throwable.printStackTrace()
            owner.logger().error("CMS更新檢查失敗:${throwable.localizedMessage}")
        } finally {
            // This runs on every path, including a skipped check, and clears the loading key.
            owner.loadingKey = null
        }
    }
}
