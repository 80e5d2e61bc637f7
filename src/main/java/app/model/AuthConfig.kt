package app.model

/** A proxy endpoint of the security SDK. */
data class ProxyEndpoint(val domain: String, val port: Int)

/** The proxy endpoints of a site, one per environment (ConfigCallback ordinal 0, 1, 2). */
data class ProxySettings(
    val firstEnvEndpoint: ProxyEndpoint?,
    val secondEnvEndpoint: ProxyEndpoint?,
    val thirdEnvEndpoint: ProxyEndpoint?,
)

/**
 * The sites the app can be built for. id and key are sent as the SiteId and SiteAuthority headers
 * of the device sign-in; the order matches the game menu icons.
 */
enum class AuthConfig(val id: Int, val key: String, val proxySettings: ProxySettings? = null) {
    Bense(1, "bense"),
    Cunse(2, "cunse"),
    Kuaise(3, "kuaise"),
    Xiuxiu(4, "xiuxiu"),
    Kuaibo(5, "kuaibo"),
    Site69(6, "69"),
    Sahou(7, "sahou"),
    Aladdin(8, "aladdin"),
    Djr(9, "djr"),
    Seman(10, "seman"),
    Lulu(11, "lulu"),
    Fx(12, "fx"),
    Lsav(13, "lsav"),
    Xlav(14, "xlav"),
    Lu51(15, "51lu"),
}
