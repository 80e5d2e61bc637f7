package data.retry

import kotlinx.coroutines.delay

/** Backs off after a route resolution that had to settle for a low-priority hotline. */
object RetryBackoff {
    suspend fun onBackoff(backoffMs: Long) = delay(backoffMs)
}
