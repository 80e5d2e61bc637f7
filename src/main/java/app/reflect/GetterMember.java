/*
 * Joins PropertyMember with Function1, so the getter can be invoked with one argument.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface GetterMember extends PropertyMember, Function1 {
}
