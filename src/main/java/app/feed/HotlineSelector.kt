/*
 * Picks one hotline by speed-testing every candidate that has a cloud, then choosing by cloud
 * priority, latency threshold and cloud weight. Successful results are grouped by priority, lowest
 * number first. In the first priority with results under the threshold, a cloud is drawn at random
 * in proportion to its weight, then one of its results is picked uniformly. If no priority
 * qualifies, the fastest result of the lowest priority is returned.
 */
package app.feed

import app.model.AuthConfig
import app.model.Hotline
import app.model.NetworkException
import app.model.OkResult
import app.remote.AccountService
import com.evtanex.nova.core.logging.NovaLogger
import kotlin.random.Random
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList

object HotlineSelector {

    private val logger by NovaLogger()

    /**
     * Throws NetworkException when no speed test succeeds; cancellation is rethrown as is, and any
     * other failure is rethrown wrapped with its cause.
     */
    suspend fun selectHotline(
        accountService: AccountService,
        authConfig: AuthConfig,
        hotlines: List<Hotline>,
        LatencyThreshold: Long,
        timeout: Duration
    ): Hotline =
        runCatching {
            // This plain Exception reaches the caller wrapped, not as a NetworkException.
            if (!hotlines.any { it.cloud != null }) throw Exception("所有hotline都沒有cloud")
            logger.debug("start HotlineStrategy- candidates size: ${hotlines.size}, latencyThreshold: $LatencyThreshold, timeout: $timeout")

            // merge runs the speed-test flows concurrently, and toList waits until all of them
            // complete. Failed results are logged, then dropped.
            val allResults =
                hotlines.filter { it.cloud != null }
                .map { accountService.measureSpeedFlow(it, authConfig, timeout) }
                    .merge()
                    .onEach { logger.debug("speed test result: $it") }
                    .onEach { if (it !is OkResult) logger.debug("speed test failed: $it") }
                    .filterIsInstance<OkResult>()
                    .toList()

            logger.debug("total success results: ${allResults.size}")
            if (allResults.isEmpty()) throw NoSuchElementException("All hotlines failed")

            // The map is sorted ascending, so priority 1 is tried before priority 2. A missing
            // priority sorts last.
            val resultsByPriority = allResults.groupBy { it.authority.cloud?.priority ?: Int.MAX_VALUE }.toSortedMap()
            
            var selectedHotline: Hotline? = null
            
            for (results in resultsByPriority) {
                logger.debug("開始處理priority:${results.key}, 成功測速的size:${results.value.size}")

                // The comparison is strict, so a result exactly at the threshold does not qualify.
                // Results whose cloud has no name are dropped below.
                val qualifiedHotlines = results.value.filter { it.time < LatencyThreshold }
                val hotlineByName = qualifiedHotlines
                    .groupBy { it.authority.cloud?.name }
                    .filterKeys { it != null }
                
                logger.debug("Priority ${results.key} 低於閾值的size: ${hotlineByName.size}")
                
                if (hotlineByName.isEmpty()) continue
                
                // Weighted random pick among the clouds of this priority
                val clouds = hotlineByName.entries.toList()
                // Weights 10 and 10 give [0, 10, 20], so the ranges become 0 until 10 and 10 until
                // 20. Each cloud's weight is read from the first result of its name.
                val cumulativeWeights = mutableListOf(0)
                var totalWeight = 0
                
                clouds.forEach { entry ->
                    totalWeight += entry.value.first().authority.cloud?.weight ?: 0
                    cumulativeWeights.add(totalWeight)
                }
                
                // start is the last cumulative value below this entry's end. A weight of 0 is
                // never drawn. With weights 0 and 10, its range is 0 until 0. With weights 10, 0
                // and 10, giving [0, 10, 10, 20], its range is 0 until 10, and find reaches the
                // first cloud's identical range first.
                val weightRanges = clouds.indices.map { index ->
                    val start = cumulativeWeights.filter { it < cumulativeWeights[index + 1] }.lastOrNull() ?: 0
                    val end = cumulativeWeights[index + 1]
                    (start until end) to clouds[index].key!!
                }
                
                weightRanges.forEachIndexed { index, (range, name) ->
                    logger.debug("$name 權重範圍: $range, 佔有權重: ${clouds[index].value.first().authority.cloud?.weight ?: 0}")
                }
                
                logger.debug("總權重: $totalWeight")
                // nextInt needs a positive bound, so a total weight of 0 throws
                // IllegalArgumentException, which reaches the caller wrapped.
                val randomValue = Random.nextInt(totalWeight)
                logger.debug("隨機值: $randomValue")
                
                val selectedCloudRange = weightRanges.find { randomValue in it.first }
                if (selectedCloudRange != null) {
                    logger.debug("選中的雲: ${selectedCloudRange.second}, 落在範圍: ${selectedCloudRange.first}")
                    val selectedCloud = hotlineByName[selectedCloudRange.second]!!
                    // Picks uniformly among this cloud's qualifying results.
                    selectedHotline = selectedCloud[Random.nextInt(selectedCloud.size)].authority
                    logger.debug("選中的hotline: $selectedHotline")
                    break
                }
            }
            
            // Reached only when no priority picked a hotline. resultsByPriority is non-empty here,
            // so the fastest result of its first entry is returned.
            selectedHotline ?: resultsByPriority.entries.firstNotNullOf { results ->
                results.value.minBy { it.time }.authority.also { logger.debug("選中的hotline: $it") }
            }
        }.onFailure {
            logger.error("測速錯誤：$it")
        }.getOrElse {
            // Rethrown unchanged so that coroutine cancellation propagates. onFailure above has
            // already logged it.
            if (it is CancellationException) throw it
            throw if (it is NoSuchElementException) NetworkException() else Exception("測速失敗", it)
        }
}
