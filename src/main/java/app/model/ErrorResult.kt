/*
 * A failed ping: the hotline it targeted, possibly null, and the thrown error.
 */
package app.model

class ErrorResult(val authority: Hotline?, val throwable: Throwable) : PingResult() {
    override fun toString(): String {
        return "[ERROR], msg = ${throwable.message}, authority = $authority"
    }
}
