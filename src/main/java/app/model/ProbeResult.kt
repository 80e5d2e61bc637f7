package app.model

/** A hotline speed test's outcome, as the developer settings name it. */
typealias ProbeResult = PingResult
