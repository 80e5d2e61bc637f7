/*
 * Groups the banner, customer-service URL and marquee lists into one value.
 */
package app.home.data

data class MarqueeBanner(
    val banner: List<Banner>,
    val customerServiceUrl: List<CustomerServiceUrl>,
    val marquee: List<Marquee>
)
