/*
 * Holds an announcement's title and content, plus up to two optional buttons, A and B, each with a
 * title and a link.
 */
package app.model

data class Announcement2(
    val id: Id,
    val title: String,
    val content: String,
    val buttonTitleA: String?,
    val buttonLinkA: String?,
    val buttonTitleB: String?,
    val buttonLinkB: String?,
) {
    /**
     * The printed form is labelled Announcement rather than the class name and lists every field.
     */
    override fun toString(): String {
        return "Announcement(id=$id, title=$title, content=$content, buttonTitleA=$buttonTitleA, buttonLinkA=$buttonLinkA, buttonTitleB=$buttonTitleB, buttonLinkB=$buttonLinkB)";
    }
}
