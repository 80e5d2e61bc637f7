/*
 * A throwable that carries an integer code alongside the usual message and cause. The two
 * constructors that take no code argument set code 2. The code then changes behaviour: some codes
 * skip stack-trace capture, and code 0 swaps in a fixed localized message.
 */
package app.model

class CodedException : Throwable {
    val code: Int

    constructor(code: Int, cause: Throwable?) : super(cause) {
        this.code = code;
    }

    constructor(message: String?, code: Int) : super(message) {
        this.code = code;
    }

    constructor(message: String?, cause: Throwable?, marker: Boolean) : super(message, cause) {
        this.code = 2;
    }

    constructor(message: String, cause: Throwable?) : super(message, cause) {
        this.code = 2;
    }

    /**
     * Synchronizes on this exception and returns it unchanged, so no stack trace is recorded.
     */
    @Synchronized
    private fun lockedSelfForCode4(): Throwable {
        return this;
    }

    @Synchronized
    private fun lockedSelfForCode5(): Throwable {
        return this;
    }

    // Codes 4 and 5 skip capturing a stack trace.
    override fun fillInStackTrace(): Throwable {
        when (this.code) {
            4 -> {
                return this.lockedSelfForCode4();
            }
            5 -> {
                return this.lockedSelfForCode5();
            }
            else -> {
                return super.fillInStackTrace();
            }
        }
    }

    override fun getLocalizedMessage(): String? {
        // Code 0 returns a fixed message in place of the one supplied; every other code falls back
        // to the stored message.
        when (this.code) {
            0 -> {
                return "\u8acb\u806f\u7e6b\u4ee3\u7406\u91cd\u65b0\u7d22\u53d6\u6e20\u9053\u5305[err:4005]";
            }
            else -> {
                return super.getLocalizedMessage();
            }
        }
    }
}
