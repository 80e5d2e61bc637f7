/*
 * A ReadableProperty that also exposes a SetterFunction through getSetter.
 */
package app.reflect;

public interface PropertyWithSetter extends ReadableProperty, PropertyRef {
    SetterFunction getSetter();
}
