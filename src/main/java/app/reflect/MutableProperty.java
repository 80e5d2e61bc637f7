/*
 * Combines ReadableMember with PropertyRef and declares nothing further.
 */
package app.reflect;

public interface MutableProperty extends ReadableMember, PropertyRef {
}
