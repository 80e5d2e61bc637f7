package app.model;

/**
 * The outcome of a check: PaidUnlock when it passed, UnlockFailure when it did not.
 */
public abstract class UnlockBase {
}
