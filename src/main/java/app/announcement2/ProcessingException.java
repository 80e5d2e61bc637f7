/*
 * Checked exception with no fields of its own, using only the default constructor.
 */
package app.announcement2;

public final class ProcessingException extends Exception {
}
