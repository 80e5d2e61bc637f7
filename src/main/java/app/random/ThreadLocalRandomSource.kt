/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, fetched on each call;
 * nextInt throws if from is not below until.
 */
package app.random

import app.platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : PlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
    override fun random(): Random = ThreadLocalRandom.current()
}
