package b0

object ComposeCache {
    /** The message text followed by the detail, "null" when there is none. */
    fun joinMessage(message: String, detail: String?): String = message + detail
}
