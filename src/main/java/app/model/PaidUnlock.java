/*
 * A single shared instance of UnlockBase; it adds no members of its own.
 */
package app.model;

public final class PaidUnlock extends UnlockBase {
    public static final PaidUnlock instance = new PaidUnlock();
}
