/*
 * Holds a topic's id and name; it prints as Topic, not Topic2.
 */
package app.model

data class Topic2(
    val id: String,
    val name: String,
) {
    override fun toString(): String {
        return "Topic(id=$id, name=$name)";
    }
}
