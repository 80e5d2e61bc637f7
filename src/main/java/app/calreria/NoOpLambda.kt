/*
 * A callback that does nothing, for parameters that need one.
 */
package app.calreria

val NoOpLambda: () -> Unit = { }
