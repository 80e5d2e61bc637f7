/*
 * A Throwable whose caller-supplied message, which may be null, is returned by getMessage. No
 * cause is set at construction.
 */
package app.model;

public final class ValidationException extends Throwable {
    public final String message;

    public ValidationException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
