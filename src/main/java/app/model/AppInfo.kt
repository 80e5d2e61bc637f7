package app.model

/**
 * site and defaultEnvironment have no defaults and must be passed; forceBenseQatHotlines defaults
 * to one embedded hotline with priority 1, weight 100.
 */
data class AppInfo(
    val site: AuthConfig,
    val version: Version = Version("8.63"),
    val isStaff: Boolean = false,
    val applicationId: String = "harz.svzdu.sfmi.fjqmh",
    val isCheckAppUpdateVersionEncrypted: Boolean = true,
    val supportPayment: Boolean = false,
    val refreshHotlinePolicy: ContentType = ContentType.Legacy,
    val suggestionVideoCount: Int = 6,
    val isAladdin: Boolean = false,
    val defaultEnvironment: ConfigCallback,
    val forceBenseQatHotlines: List<Hotline> = listOf(
        Hotline(
            name = "m-qat.api.example",
            source = DomainSource.Embedded,
            cloud = Cloud("admin", 1, 100)
        )
    ),
    val deviceName: String = "${android.os.Build.BRAND} ${android.os.Build.MODEL}",
    /** The launch leaves out its route speed test when set. */
    val skipRouteCheck: Boolean = false,
) {
    /** The site the app signs in for (the member-API line test checks a line answers for it). */
    val authConfig: AuthConfig get() = site
}
