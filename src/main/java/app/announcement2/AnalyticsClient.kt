package app.announcement2

/**
 * The analytics client as the launch holds it (through TimerHolder2); nothing in the launch calls on it.
 */
class AnalyticsClient
