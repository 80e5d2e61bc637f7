/*
 * Describes a callable element that is invoked positionally or by argument map and exposes its
 * name, parameters, return type, type parameters, visibility and modifier flags.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    PlayerGestureMode getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
