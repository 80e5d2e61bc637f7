/*
 * Combines CounterContent with Annotated and declares nothing further.
 */
package app.reflect;

public interface Invocable extends CounterContent, Annotated {
}
