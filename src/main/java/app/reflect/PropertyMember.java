/*
 * Adds no members to MemberCallable; GetterFunction and GetterMember build on it.
 */
package app.reflect;

public interface PropertyMember extends MemberCallable {
}
