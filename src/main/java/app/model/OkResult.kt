/*
 * A successful ping: the hotline reached and its time. authority returns the same hotline.
 */
package app.model

class OkResult(val hotline: Hotline, val time: Long) : PingResult() {
    val authority: Hotline get() = hotline

    override fun toString(): String {
        return "[OK], time = $time, authority = $hotline"
    }
}
