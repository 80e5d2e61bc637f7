/*
 * Joins FunctionMember with Function1, so a setter can be invoked with one argument.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface SetterFunction extends FunctionMember, Function1 {
}
