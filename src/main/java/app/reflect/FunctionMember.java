/*
 * Marks a MemberCallable as a function and adds no members of its own.
 */
package app.reflect;

public interface FunctionMember extends MemberCallable {
}
