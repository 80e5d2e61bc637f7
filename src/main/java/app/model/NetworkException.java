/*
 * A Throwable with a fixed two-line Chinese message, split by "\n" and returned by getMessage. No
 * cause is set at construction.
 */
package app.model;

public final class NetworkException extends Throwable {
    public final String message;

    public NetworkException() {
        this.message = "网络异常\n请稍后尝试";
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
