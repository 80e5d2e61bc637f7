/*
 * Joins PropertyMember with Function0, so the getter can be invoked with no arguments.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface GetterFunction extends PropertyMember, Function0 {
}
