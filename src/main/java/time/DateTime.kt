package time

/** Joda-Time's date-time, as the ad benchmark stamps a finished download. */
typealias DateTime = org.joda.time.DateTime
