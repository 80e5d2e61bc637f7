package app.model

/**
 * Which hotlines a route check tests: only the traffic-billed ones, only the bandwidth-billed
 * ones, the bandwidth-billed ones first, or all of them (Legacy).
 */
enum class ContentType { TrafficOnly, BandwidthOnly, BandwidthFirst, Legacy }
