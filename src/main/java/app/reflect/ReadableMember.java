/*
 * Property reference read with one receiver argument, also usable as Function1.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface ReadableMember extends PropertyRef, Function1 {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    GetterMember getGetter();
}
