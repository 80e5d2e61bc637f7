/*
 * Declares one operation: implementers return a String from describe().
 */
package effects;

public interface Describable {
    String describe();
}
