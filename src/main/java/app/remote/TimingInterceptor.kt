/*
 * Measures how long the rest of the chain takes to return a response for each request, then
 * records the result with the URL path and logs it. If proceed throws, nothing is recorded.
 */
package app.remote

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Interceptor
import okhttp3.Response

class TimingInterceptor : Interceptor {
    /**
     * Grows with every request and is guarded by its own monitor, so readers must synchronize on
     * it too.
     */
    val roundTripTimes = ArrayList<RoundTripTime>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTimeNs = System.nanoTime()
        val request = chain.request()

        // The timing covers the rest of the chain and the network, but not reading the response
        // body, which happens after this returns.
        val response = chain.proceed(request)

        val endTimeNs = System.nanoTime()
        val duration = (endTimeNs - startTimeNs).toDuration(DurationUnit.NANOSECONDS)
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNs)

        synchronized(roundTripTimes) {
            roundTripTimes.add(RoundTripTime(duration, request.url.encodedPath))
        }

        timingLogger.debug("${request.url.encodedPath}: ${duration}, ${Thread.currentThread().name}")

        return response
    }
}
