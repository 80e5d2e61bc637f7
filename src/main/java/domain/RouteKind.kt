package domain

/** The kind of hotline a route probe tests: bandwidth-billed or traffic-billed. */
enum class RouteKind { Bandwidth, Traffic }
