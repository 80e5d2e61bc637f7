/*
 * Wraps a cause. Throwable's cause constructor takes the message from the cause's toString, or
 * leaves it null when the cause is null.
 */
package app.model;

public final class ParseException extends Throwable {
    public ParseException(Throwable th) {
        super(th);
    }
}
