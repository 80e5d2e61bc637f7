/*
 * Describes a type by its nullability mark, its Invocable classifier and its argument list.
 */
package app.reflect;

import java.util.List;

public interface TypeInfo extends Annotated {
    boolean isMarkedNullable();

    Invocable getClassifier();

    List getArguments();
}
