/*
 * A Throwable with a fixed Chinese message, set in the constructor and returned by getMessage. No
 * cause is set at construction.
 */
package app.model;

public final class AccountDisabledException extends Throwable {
    public final String message;

    public AccountDisabledException() {
        this.message = "会员帐号已停用";
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
