package n0

/** The compiled code's string helper (minified holder n0): [prefix], then [value], then [suffix]. */
object ComposeArgs {
    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
