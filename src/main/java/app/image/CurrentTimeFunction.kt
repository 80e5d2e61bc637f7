/*
 * Exposes System.currentTimeMillis as a () -> Long value that callers can pass around as the
 * clock.
 */
package app.image

object CurrentTimeFunction {

    val CURRENT_TIME: () -> Long = System::currentTimeMillis
}
