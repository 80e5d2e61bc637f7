package app.util3

/** A chapter's id where only the id is known (no chapter loaded yet); it prints as the id itself. */
@JvmInline
value class ChapterId(val value: String) {
    override fun toString() = value
}
