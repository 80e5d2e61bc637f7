/*
 * A Throwable that carries a Joda LocalDateTime along with a caller-supplied message. getMessage
 * returns the stored message field, and either value may be null because neither is checked.
 */
package app.model;

public final class ApiErrorException extends Throwable {
    public final org.joda.time.LocalDateTime detail;
    public final String message;

    public ApiErrorException(org.joda.time.LocalDateTime detail, String str) {
        this.detail = detail;
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
