/*
 * Error with a numeric code; its localized message reads "(code) message".
 */
package app.model

data class ApiException(
    val code: Int,
    override val message: String,
) : Throwable(message) {
    override fun getLocalizedMessage(): String = "($code) $message"
}
