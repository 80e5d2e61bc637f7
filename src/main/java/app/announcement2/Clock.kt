package app.announcement2

/**
 * The clock the graph hands out; it keeps no state.
 */
class Clock
