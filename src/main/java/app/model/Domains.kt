/*
 * Holds six lists of strings, one per content kind, as immutable data.
 */
package app.model

data class Domains(
    val originals: List<String>,
    val previews: List<String>,
    val pictures: List<String>,
    val comics: List<String>,
    val novels: List<String>,
    val originalNames: List<String>,
)
