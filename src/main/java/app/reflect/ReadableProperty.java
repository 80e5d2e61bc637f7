/*
 * Receiver-less property reference, usable as Function0, with a GetterFunction getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface ReadableProperty extends PropertyRef, Function0 {
    Object get();

    Object getDelegate();

    GetterFunction getGetter();
}
