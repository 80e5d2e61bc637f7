package app.announcement2

/**
 * Boolean predicate over a single host String.
 *
 * - [huaweiHostPredicate]: True when the host string contains "myhuaweicloud.com".
 * - [alwaysTrue]: Unconditionally returns true.
 */
internal class HostPredicate(
    private val kind: Int
) : Function1<String, Boolean> {

    /**
     * Any kind other than 0 accepts every host.
     */
    override fun invoke(host: String): Boolean = when (kind) {
        // This is a substring match, so any host with this text anywhere in it passes.
        0 -> host.contains("myhuaweicloud.com")
        else -> true
    }

    companion object {
        val huaweiHostPredicate = HostPredicate(0)
        val alwaysTrue = HostPredicate(1)
    }
}
