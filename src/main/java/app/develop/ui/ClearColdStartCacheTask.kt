/*
 * When invoked, stores the clear flag in the session under a fixed key. Any failure is printed and
 * swallowed, not rethrown to the caller.
 */
package app.develop.ui

class ClearColdStartCacheTask(
    private val vm: DeveloperViewModel,
    private val clear: Boolean
) {
    suspend operator fun invoke() {
        try {
            val key = "cold-start-clear-cache"
            vm.sessionWriter.store(key, clear)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
