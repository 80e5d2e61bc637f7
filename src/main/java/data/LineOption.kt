package data

/** A line offered for a content category's bucket list; [label] is the line's name. */
class LineOption(private val name: String) {
    fun label(): String = name
}
