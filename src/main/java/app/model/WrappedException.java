/*
 * Wraps a cause, and the message comes from the cause's toString, or stays null when the cause is
 * null.
 */
package app.model;

public final class WrappedException extends Throwable {
    public WrappedException(Throwable th) {
        super(th);
    }
}
