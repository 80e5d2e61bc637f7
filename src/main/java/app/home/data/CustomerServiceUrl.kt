/*
 * Pairs an integer id with a customer service URL; both fields are required.
 */
package app.home.data

data class CustomerServiceUrl(
    val id: Int,
    val url: String
)
