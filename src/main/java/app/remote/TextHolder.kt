package app.remote

/**
 * RetrofitProvider's holder of the user agent and the context it is read from: ContextHolder, the single of
 * KoinDefinition [4]. It is not app.announcement2.TextHolder, whose text the developer menu's XFF row shows.
 */
typealias TextHolder = ContextHolder

/** The user agent that the first Retrofit built reads from the context and the ones after reuse; empty until then. */
var ContextHolder.userAgent: String
    get() = cacheKey
    set(value) {
        cacheKey = value
    }
